// Stand-in for the video player SDK, which no registry serves: an advertising config that carries IMA companion ad slots.
package com.jwplayer.pub.api.configuration.ads.ima;

import com.google.ads.interactivemedia.v3.api.CompanionAdSlot;

import java.util.List;

public interface AdvertisingWithImaConfig {
    List<CompanionAdSlot> getCompanionSlots();
}
