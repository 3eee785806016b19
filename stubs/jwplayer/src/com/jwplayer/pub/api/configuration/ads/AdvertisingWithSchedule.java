// Stand-in for the video player SDK, which no registry serves: an advertising config that carries an ad schedule.
package com.jwplayer.pub.api.configuration.ads;

import com.jwplayer.pub.api.media.ads.AdBreak;

import java.util.List;

public interface AdvertisingWithSchedule {
    List<AdBreak> getSchedule();
}
