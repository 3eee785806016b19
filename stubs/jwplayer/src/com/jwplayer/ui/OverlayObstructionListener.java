// Stand-in for the video player SDK, which no registry serves: told when an overlay covers the controls.
package com.jwplayer.ui;

public interface OverlayObstructionListener {
    void setObstructionVisible(boolean visible);
}
