// Stand-in for the video player SDK, which no registry serves: hands out the JSON helpers.
package com.jwplayer.api.json.helpers;

public final class JsonHelperProvider {
    public static PlaylistItemJsonHelper providePlaylistItemJsonHelperInstance() {
        return new PlaylistItemJsonHelper();
    }
}
