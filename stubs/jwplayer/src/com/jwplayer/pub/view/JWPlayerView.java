// Stand-in for the video player SDK, which no registry serves: the view that hosts a player and hands it out once created.
package com.jwplayer.pub.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.jwplayer.api.PlayerImpl;
import com.jwplayer.pub.api.JWPlayer;

public class JWPlayerView extends FrameLayout {
    private final PlayerImpl player = new PlayerImpl();

    public JWPlayerView(Context context) {
        super(context);
    }

    public void getPlayerAsync(Context context, LifecycleOwner owner, JWPlayer.PlayerInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onPlayerInitialized(player));
    }
}
