/*
 * Turns WebVTT bytes into a sorted list of chapter cues using media3's WebVTT helpers. parse
 * checks the header and skips the header block. It then repeatedly peeks at the next block's kind
 * with readBlockType, and either skips the block or parses it as a cue, stopping at the end of the
 * data. The byte buffer is a field reused on every call, so calls on one instance must not
 * overlap.
 */
package com.jwplayer.ui.util.vtt;

import android.text.TextUtils;

import androidx.media3.common.ParserException;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.text.webvtt.WebvttCssStyle;
import androidx.media3.extractor.text.webvtt.WebvttCueInfo;
import androidx.media3.extractor.text.webvtt.WebvttCueParser;
import androidx.media3.extractor.text.webvtt.WebvttParserUtil;

import com.jwplayer.pub.ui.models.VttCue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class VttParser {
  public final ParsableByteArray buffer;

  public VttParser() {
    buffer = new ParsableByteArray();
  }

  public final List<VttCue> parse(byte[] vttBytes) {
    ArrayList cues = new ArrayList();
    buffer.reset(vttBytes, vttBytes.length);
    List<WebvttCssStyle> webvttCssStyles = new ArrayList<>();

    // A header that is not WebVTT, or a malformed block, raises ParserException, and the cues
    // collected before that point are returned.
    try {
      WebvttParserUtil.validateWebvttHeaderLine(buffer);
      skipBlock(buffer);
      while (true) {
        switch (readBlockType(buffer)) {
          case 0:
            Collections.sort(cues);
            return cues;
          case 1:
          case 2:
            skipBlock(buffer);
            break;
          case 3:
            // STYLE blocks are skipped, so the style list passed here stays empty.
            WebvttCueInfo cueInfo = WebvttCueParser.parseCue(buffer, webvttCssStyles);
            if (cueInfo != null) {
              // Cue times are whole seconds because TimeUnit truncates; for example, a start of
              // 1,500,000 µs becomes 1.
              cues.add(
                  new VttCue(
                      cueInfo.cue.text != null ? cueInfo.cue.text.toString() : "",
                      TimeUnit.MICROSECONDS.toSeconds(cueInfo.startTimeUs),
                      TimeUnit.MICROSECONDS.toSeconds(cueInfo.endTimeUs)));
            }
            break;
        }
      }
    } catch (ParserException ignored) {
      // Not a valid WebVTT file
    }
    return cues;
  }

  // 0: end of data, 1: NOTE block, 2: STYLE block, 3: cue
  public static int readBlockType(ParsableByteArray webvttData) {
    // Peeks rather than consumes: the position before the line is restored, so the caller's
    // skipBlock or parseCue starts on that block's first line. A line starting with NOTE marks a
    // comment block and an exact STYLE line a style block; any other line, even a blank one, is
    // read as a cue.
    int i = -1;
    int position = 0;

    while (i == -1) {
      position = webvttData.getPosition();
      String line = webvttData.readLine();
      if (line == null) {
        i = 0;
      } else if ("STYLE".equals(line)) {
        i = 2;
      } else {
        i = line.startsWith("NOTE") ? 1 : 3;
      }
    }
    webvttData.setPosition(position);
    return i;
  }

  public static void skipBlock(ParsableByteArray parsableWebvttData) {
    // Reads lines until a blank line or the end of the data, leaving the buffer just after the
    // separator.
    while (!TextUtils.isEmpty(parsableWebvttData.readLine())) {
      // skip lines up to the next blank line
    }
  }
}
