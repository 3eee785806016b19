// Stand-in for the video player SDK, which no registry serves: which groups of the player UI are hidden.
package com.jwplayer.pub.api.configuration;

import com.jwplayer.pub.api.UiGroup;

import java.util.EnumSet;
import java.util.Set;

public class UiConfig {
    private final Set<UiGroup> hidden;

    UiConfig(Set<UiGroup> hidden) {
        this.hidden = hidden;
    }

    public boolean isPlaybackRatesSubMenuDisplayed() {
        return !hidden.contains(UiGroup.SETTINGS_PLAYBACK_SUBMENU);
    }

    public boolean isCastingMenuDisplayed() {
        return !hidden.contains(UiGroup.CASTING_MENU);
    }

    public static class Builder {
        private final EnumSet<UiGroup> hidden = EnumSet.noneOf(UiGroup.class);

        public Builder hide(UiGroup group) {
            hidden.add(group);
            return this;
        }

        public UiConfig build() {
            return new UiConfig(EnumSet.copyOf(hidden));
        }
    }
}
