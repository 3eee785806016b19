/*
 * Holds a single public string constant, PERMISSIONS_PREFERENCES, for code elsewhere to share.
 */
package com.sydatia.ui.permissions.models;

import org.jetbrains.annotations.NotNull;

public final class PermissionDisclosureKt {
  @NotNull
  public static final String PERMISSIONS_PREFERENCES = "com.sydatia.permissions.preferences";
}
