// Stand-in for the video player SDK, which no registry serves: the casting menu as the playback controls reach it.
package com.jwplayer.ui.cast;

public final class CastMenuProxy {
}
