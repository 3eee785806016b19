// Stand-in for the video player SDK, which no registry serves: the list of views that may cover an ad.
package com.jwplayer.pub.api;

import android.view.View;

import java.util.List;

public interface FriendlyAdObstructions {
    void add(View view);

    void add(FriendlyAdObstruction friendlyAdObstruction);

    void remove(View view);

    void remove(FriendlyAdObstruction friendlyAdObstruction);

    void removeAll();

    List<View> getList();

    List<FriendlyAdObstruction> getFriendlyAdObstructions();
}
