// Stand-in for the video player SDK, which no registry serves: keeps the licence key that the app sets. The stand-in cannot validate a key, so every player setup refuses it.
package com.jwplayer.pub.api.license;

import android.content.Context;

public class LicenseUtil {
    private static String licenseKey;

    public void setLicenseKey(Context context, String key) {
        licenseKey = key;
    }

    public static String getLicenseKey() {
        return licenseKey;
    }
}
