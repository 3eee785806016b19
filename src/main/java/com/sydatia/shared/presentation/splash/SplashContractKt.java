/*
 * Holds the minimum splash delay as a long constant.
 */
package com.sydatia.shared.presentation.splash;

public final class SplashContractKt {
    public static final long MIN_DELAY = 2000;
}
