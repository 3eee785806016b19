// Stand-in for the video player SDK, which no registry serves: the groups of player UI that a UI config can hide.
package com.jwplayer.pub.api;

public enum UiGroup {
    PLAYER_CONTROLS_CONTAINER,
    SETTINGS_CAPTIONS_SUBMENU,
    SETTINGS_AUDIOTRACKS_SUBMENU,
    SETTINGS_PLAYBACK_SUBMENU,
    SETTINGS_QUALITY_SUBMENU,
    CASTING_MENU
}
