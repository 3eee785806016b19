// Stand-in for the video player SDK, which no registry serves: the Levels event.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import java.util.List;

public class LevelsEvent extends Event {
    private final List<QualityLevel> levels;

    public LevelsEvent(JWPlayer player, List<QualityLevel> levels) {
        super(player);
        this.levels = levels;
    }

    public List<QualityLevel> getLevels() {
        return levels;
    }
}
