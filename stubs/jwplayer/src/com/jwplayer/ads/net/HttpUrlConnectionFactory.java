// Stand-in for the video player SDK, which no registry serves: opens HTTP connections for the ad plugins.
package com.jwplayer.ads.net;

public final class HttpUrlConnectionFactory {
}
