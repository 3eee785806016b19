// Stand-in for the video player SDK, which no registry serves: the view that hosts the player UI.
package com.longtailvideo.jwplayer.ui.host;

public final class PlayerUiHost {
}
