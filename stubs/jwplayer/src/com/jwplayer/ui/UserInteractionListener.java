// Stand-in for the video player SDK, which no registry serves: told of user interaction with the controls.
package com.jwplayer.ui;

public interface UserInteractionListener {
    void onUserInteraction();
}
