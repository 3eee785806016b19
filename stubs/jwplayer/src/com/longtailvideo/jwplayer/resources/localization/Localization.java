// Stand-in for the video player SDK, which no registry serves: the words for time units that the UI reads out.
package com.longtailvideo.jwplayer.resources.localization;

public final class Localization {
    private final String hour;
    private final String hours;
    private final String minute;
    private final String minutes;
    private final String second;
    private final String seconds;

    public Localization(String hour, String hours, String minute, String minutes, String second, String seconds) {
        this.hour = hour;
        this.hours = hours;
        this.minute = minute;
        this.minutes = minutes;
        this.second = second;
        this.seconds = seconds;
    }

    public String getHourText() {
        return hour;
    }

    public String getHoursText() {
        return hours;
    }

    public String getMinuteText() {
        return minute;
    }

    public String getMinutesText() {
        return minutes;
    }

    public String getSecondText() {
        return second;
    }

    public String getSecondsText() {
        return seconds;
    }
}
