// Stand-in for the video player SDK, which no registry serves: told whether the player may show ads.
package com.jwplayer.ads;

public interface EntitlementListener {
    void onEntitlementChecked(Boolean entitled);
}
