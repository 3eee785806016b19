/*
 * Parses HLS playlist tag lines into timed metadata events on a newly started thread, keeping a
 * running offset in seconds that grows by each EXTINF duration. Each DATERANGE and
 * PROGRAM-DATE-TIME tag becomes an event that starts at the current offset and ends at the offset
 * after the next segment. The finished list is posted through HandlerProvider's Handler, so the
 * callback runs on that looper rather than on the parsing thread. Dates are read as ISO 8601
 * variants in UTC.
 */
package com.longtailvideo.jwplayer.metadata.util;

import androidx.annotation.Nullable;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.DateRangeEvent;
import com.jwplayer.pub.api.events.InPlaylistTimedMetadataEvent;
import com.jwplayer.pub.api.events.ProgramDateTimeEvent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MetadataParser {
    /**
     * Captures the duration digits after #EXTINF:, for example 6.006 from #EXTINF:6.006,.
     */
    public static final Pattern extInfPattern = Pattern.compile("#EXTINF:([\\d\\.]+)\\b");
    public static final Pattern dateRangePattern = Pattern.compile("#EXT-X-DATERANGE:(.+)");
    public static final Pattern programDateTimePattern = Pattern.compile("#EXT-X-PROGRAM-DATE-TIME:(.+)");
    public static final TimeZone utcZone = TimeZone.getTimeZone("UTC");
    /**
     * Matches a fractional-seconds part so parseDate can cut it to three digits.
     */
    public static String fractionPattern = "[.,]([\\d]{3})[\\d]*";
    public static String trailingZPattern = "Z$";
    public static String zeroOffset = "+0000";
    public static String timezoneOffsetPattern = "([-+][\\d]{2}):([\\d]{2})";

    public static void parseTagsAsync(List<String> tags, JWPlayer player, double baseStartTime, Callback<List<InPlaylistTimedMetadataEvent>> completion) {
        (new Thread(() -> {

            double baseOffsetS = baseStartTime;
            List events = new ArrayList();

            for (int i = 0; i < tags.size(); ++i) {
                String tag = tags.get(i);
                if (tag.startsWith("#EXTINF")) {
                    Matcher matcher = extInfPattern.matcher(tag);
                    if (matcher.find()) {
                        String value = matcher.group(1);
                        double duration = Double.parseDouble(value);
                        // The offset grows at the EXTINF tag itself, so later tags start at that
                        // segment's end. From 0, EXTINF:6.0 and then EXTINF:4.0 put a following
                        // DATERANGE at 10.0.
                        baseOffsetS += duration;
                    }
                }

                if (tag.startsWith("#EXT-X-DATERANGE")) {
                    DateRangeEvent dateRangeEvent = parseDateRange(tag, tags, i, baseOffsetS, player);
                    events.add(dateRangeEvent);
                }

                if (tag.startsWith("#EXT-X-PROGRAM-DATE-TIME")) {
                    // Falls back to the current time when the tag's value does not parse.
                    Date pdt = new Date();
                    Matcher matcher = programDateTimePattern.matcher(tag);
                    if (matcher.find()) {
                        String value = matcher.group(1);
                        Date parsedDate = parseDate(value);
                        if (parsedDate != null) {
                            pdt = parsedDate;
                        }
                    }

                    ProgramDateTimeEvent programDateTimeEvent = new ProgramDateTimeEvent(player, tag, baseOffsetS, findNextSegmentOffset(tags, i, baseOffsetS), pdt);
                    events.add(programDateTimeEvent);
                }
            }

            // The whole list is posted at once, so the callback gets every event of this pass
            // together, including an empty list when no tag matched.
            HandlerProvider.getHandler().post(() -> {
                completion.onResult(events);
            });
        })).start();
    }

    /**
     * Reads the comma-separated attributes into a map and picks out ID, START-DATE and
     * PLANNED-DURATION. Without them the id stays empty, startDate stays the current time and
     * duration stays -1. A START-DATE that parseDate cannot read leaves startDate null.
     */
    public static DateRangeEvent parseDateRange(String tag, List<String> tags, int index, double baseOffsetS, JWPlayer player) {
        String id = "";
        Date startDate = new Date();
        double duration = -1.0D;
        Map<String, String> attributes = new HashMap<>();
        Matcher matcher = dateRangePattern.matcher(tag);
        if (matcher.find()) {
            // Split on commas, then on equals signs, that are not inside quoted values
            String[] brokenAttributes = matcher.group(1).split(",(?=([^\"]*\"[^\"]*\")*[^\"]*$)");

            for (String brokenAttribute : brokenAttributes) {
                String[] keyValue = brokenAttribute.split("=(?=([^\"]*\"[^\"]*\")*[^\"]*$)");
                String key = keyValue[0];
                String value = "";
                if (keyValue.length > 1) {
                    // Strips one quote from each end, so ID="ad-1" gives key ID and value ad-1. An
                    // attribute with no equals sign maps to an empty value.
                    value = keyValue[1].replaceAll("^\"", "").replaceAll("\"$", "");
                }

                attributes.put(key, value);
                if (key.equals("ID")) {
                    id = value;
                }

                if (key.equals("START-DATE")) {
                    startDate = parseDate(value);
                }

                if (key.equals("PLANNED-DURATION")) {
                    duration = Double.parseDouble(value);
                }
            }
        }

        return new DateRangeEvent(player, attributes, tag, baseOffsetS, findNextSegmentOffset(tags, index, baseOffsetS), id, startDate, duration);
    }

    /**
     * Searches from currentTagIndex for the first EXTINF and returns startOffset plus its
     * duration, so 6.0 plus EXTINF:4.0 gives 10.0. With no later EXTINF the end is startOffset
     * plus 1. An EXTINF whose duration does not match gives an end equal to startOffset.
     */
    public static double findNextSegmentOffset(List<String> tags, int currentTagIndex, double startOffset) {
        double calculatedOffset = startOffset + 1.0D;

        for (int i = currentTagIndex; i < tags.size(); ++i) {
            String tag = tags.get(i);
            if (tag.startsWith("#EXTINF")) {
                Matcher matcher = extInfPattern.matcher(tag);
                String value = "";
                double duration = 0.0D;
                if (matcher.find()) {
                    value = matcher.group(1);
                    duration = Double.parseDouble(value);
                }

                calculatedOffset = startOffset + duration;
                break;
            }
        }

        return calculatedOffset;
    }

    @Nullable
    public static Date parseDate(String dateString) {
        // Keep only milliseconds of any fractional seconds
        String strippedDate = dateString.replaceAll(fractionPattern, ".$1");
        List<SimpleDateFormat> formatsList = new ArrayList<>();
        // Formats are tried in order and the first that parses wins. SimpleDateFormat.parse
        // accepts a leading match, so any text after a recognised prefix is ignored.
        formatsList.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ"));
        formatsList.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX"));
        formatsList.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX"));
        formatsList.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
        formatsList.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"));
        formatsList.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss"));

        for (SimpleDateFormat format : formatsList) {
            // Every format reads in UTC, so a string without an offset is taken as UTC.
            format.setTimeZone(utcZone);
        }

        for (SimpleDateFormat format : formatsList) {
            try {
                return format.parse(strippedDate);
            } catch (ParseException ignored) {
            }
        }

        // Reached only when no format parsed the string.
        return null;
    }

    public interface Callback<T> {
        void onResult(T result);
    }
}
