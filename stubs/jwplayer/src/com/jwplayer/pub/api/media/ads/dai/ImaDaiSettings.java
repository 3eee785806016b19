// Stand-in for the video player SDK, which no registry serves: the IMA dynamic ad insertion stream settings.
package com.jwplayer.pub.api.media.ads.dai;

public class ImaDaiSettings {
}
