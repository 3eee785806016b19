// Stand-in for the video player SDK, which no registry serves: the ad clients.
package com.jwplayer.pub.api.media.ads;

public enum AdClient {
    IMA,
    IMA_DAI
}
