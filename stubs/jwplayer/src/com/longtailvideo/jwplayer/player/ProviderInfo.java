// Stand-in for the video player SDK, which no registry serves: describes a media provider.
package com.longtailvideo.jwplayer.player;

public final class ProviderInfo {
}
