// Stand-in for the video player SDK, which no registry serves: follows the host's lifecycle and calls the pause and resume handlers registered for those events.
package com.jwplayer.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Forwards only pause and resume; the SDK's dispatcher also forwards other host lifecycle events,
 * such as stop and destroy.
 */
public class LifecycleEventDispatcher implements LifecycleEventObserver {
    private final Lifecycle lifecycle;
    private final List<OnPauseHandler> pauseHandlers = new CopyOnWriteArrayList<>();
    private final List<OnResumeHandler> resumeHandlers = new CopyOnWriteArrayList<>();

    public LifecycleEventDispatcher(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        lifecycle.addObserver(this);
    }

    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public void addObserver(LifecycleEvent event, Object observer) {
        if (event == LifecycleEvent.ON_PAUSE) {
            pauseHandlers.add((OnPauseHandler) observer);
        } else {
            resumeHandlers.add((OnResumeHandler) observer);
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_PAUSE) {
            for (OnPauseHandler handler : pauseHandlers) {
                handler.onPause();
            }
        } else if (event == Lifecycle.Event.ON_RESUME) {
            for (OnResumeHandler handler : resumeHandlers) {
                handler.onResume();
            }
        }
    }
}
