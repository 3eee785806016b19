// Stand-in for the video player SDK, which no registry serves: turns the player's IMA settings into the IMA SDK's settings.
package com.jwplayer.ads;

import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.jwplayer.api.ima.config.ImaSdkSettings2;

public final class ImaSdkSettingsConverter {
    public static ImaSdkSettings toImaSdkSettings(ImaSdkFactory factory, ImaSdkSettings2 settings) {
        ImaSdkSettings sdkSettings = factory.createImaSdkSettings();
        sdkSettings.setSessionId(settings.sessionId);
        sdkSettings.setPpid(settings.ppid);
        sdkSettings.setMaxRedirects(settings.maxRedirects);
        sdkSettings.setLanguage(settings.language);
        sdkSettings.setRestrictToCustomPlayer(settings.restrictToCustomPlayer);
        sdkSettings.setPlayerType(settings.playerType);
        sdkSettings.setPlayerVersion(settings.playerVersion);
        sdkSettings.setAutoPlayAdBreaks(settings.autoPlayAdBreaks);
        sdkSettings.setDebugMode(settings.debugMode);
        return sdkSettings;
    }
}
