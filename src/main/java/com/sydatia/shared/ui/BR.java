/*
 * Integer ids for data binding variables, where _all (0) stands for every variable.
 */
package com.sydatia.shared.ui;

public class BR {
    public static final int _all = 0;
    public static final int errorMessage = 1;
    public static final int listener = 2;
    public static final int networkError = 3;
    public static final int uiModel = 4;
}
