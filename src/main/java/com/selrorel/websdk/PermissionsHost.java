package com.selrorel.websdk;

/**
 * Asked before a runtime permission is requested for the page; activities and fragments answer it
 * as they are.
 */
public interface PermissionsHost {
    boolean shouldShowRequestPermissionRationale(String permission);
}
