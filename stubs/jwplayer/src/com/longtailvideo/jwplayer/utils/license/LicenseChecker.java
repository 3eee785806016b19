// Stand-in for the video player SDK, which no registry serves: the licence check. The stand-in has no way to validate a key, so it refuses every key.
package com.longtailvideo.jwplayer.utils.license;

public final class LicenseChecker {
    public static final int INVALID_LICENSE_CODE = 1;
    public static final String INVALID_LICENSE_MESSAGE = "Invalid license key";

    public boolean isLicenseValid(String licenseKey) {
        return false;
    }
}
