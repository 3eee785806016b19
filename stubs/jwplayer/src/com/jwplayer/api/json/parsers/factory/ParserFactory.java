// Stand-in for the video player SDK, which no registry serves: hands out the JSON parsers.
package com.jwplayer.api.json.parsers.factory;

import com.jwplayer.api.json.parsers.AdvertisingConfigParser;

public final class ParserFactory {
    public static AdvertisingConfigParser getAdvertisingConfigParser() {
        return new AdvertisingConfigParser();
    }
}
