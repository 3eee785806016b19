// Stand-in for the video player SDK, which no registry serves: the ImaRequestFactory that the ad plugin hands to its controller.
package com.jwplayer.ads.factory;

public final class ImaRequestFactory {
}
