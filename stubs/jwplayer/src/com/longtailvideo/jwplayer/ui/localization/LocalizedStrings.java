// Stand-in for the video player SDK, which no registry serves: the next-up texts of the player UI.
package com.longtailvideo.jwplayer.ui.localization;

public final class LocalizedStrings {
    private final String nextUpLabel;
    private final String countdownFormat;

    public LocalizedStrings(String nextUpLabel, String countdownFormat) {
        this.nextUpLabel = nextUpLabel;
        this.countdownFormat = countdownFormat;
    }

    public String getNextUpLabel() {
        return nextUpLabel;
    }

    public String getCountdownFormat() {
        return countdownFormat;
    }
}
