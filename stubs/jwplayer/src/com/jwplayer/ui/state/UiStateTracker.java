// Stand-in for the video player SDK, which no registry serves: tracks the state shown by the player UI.
package com.jwplayer.ui.state;

public class UiStateTracker {
}
