/*
 * Formats a time in seconds as a clock string, and builds a spoken description of a duration from
 * that same string. formatDuration splits the formatSeconds output on colons, so any change to
 * that format must keep two or three colon-separated numeric fields.
 */
package com.jwplayer.ui.util;

import android.annotation.SuppressLint;

import com.longtailvideo.jwplayer.resources.localization.Localization;

import java.util.concurrent.TimeUnit;

// Formatting position/duration time for UI
public final class TimeFormatter {

  @SuppressLint("DefaultLocale")
  public static String formatSeconds(double seconds) {
    // Fractions are dropped. For example, 3725.9 gives hours 1, minutes 62 - 60 = 2 and seconds
    // 3725 - 120 - 3600 = 5, printed as "01:02:05"; 125 prints "02:05" with no hour field.
    long longVal = (long) seconds;
    final long hours = TimeUnit.SECONDS.toHours(longVal);
    final long minutes = TimeUnit.SECONDS.toMinutes(longVal) - (hours * 60);
    final long secs = longVal - (minutes * 60) - (hours * 3600);

    if (hours == 0) {
      return String.format("%02d:%02d", minutes, secs);
    } else {
      return String.format("%02d:%02d:%02d", hours, minutes, secs);
    }
  }

  @SuppressLint("DefaultLocale")
  public static String formatDuration(int duration, String durationValue, Localization localization) {
    // The parts come from parsing the formatted text back; three fields mean an hour part is
    // present.
    String dur = formatSeconds(duration);
    final String[] times = dur.split(":");
    final boolean anyHours = times.length == 3;
    final int hoursDuration = anyHours ? Integer.parseInt(times[0]) : 0;
    final int minutesDuration = Integer.parseInt(anyHours ? times[1] : times[0]);
    final int secondsDuration = Integer.parseInt(anyHours ? times[2] : times[1]);

    StringBuilder durationContentDescription = new StringBuilder();
    // Zero parts are skipped, and a value of 1 takes the singular word. For example, 3660 reads as
    // one hour and one minute with the localized singular words, and has no seconds part.
    if (hoursDuration > 0) {
      String quantifier = hoursDuration == 1 ? localization.getHourText() : localization.getHoursText();
      durationContentDescription.append(String.format(" %1$d %2$s ", hoursDuration, quantifier));
    }
    if (minutesDuration > 0) {
      String quantifier = minutesDuration == 1 ? localization.getMinuteText() : localization.getMinutesText();
      durationContentDescription.append(String.format(" %1$d %2$s ", minutesDuration, quantifier));
    }
    if (secondsDuration > 0) {
      String quantifier = secondsDuration == 1 ? localization.getSecondText() : localization.getSecondsText();
      durationContentDescription.append(String.format(" %1$d %2$s ", secondsDuration, quantifier));
    }
    durationContentDescription.append(" ").append(durationValue);

    return durationContentDescription.toString();
  }
}
