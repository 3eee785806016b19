// Stand-in for the video player SDK, which no registry serves: the casting menu view model.
package com.jwplayer.pub.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.mediarouter.media.MediaRouter;

import com.jwplayer.ui.models.CastingState;

import java.util.List;

public interface CastingMenuViewModel {
    void disconnect();

    void beginCasting(MediaRouter.RouteInfo routeInfo);

    LiveData<List<MediaRouter.RouteInfo>> getAvailableDevices();

    LiveData<CastingState> getCastingState();

    LiveData<String> getCurrentlyCastingDeviceName();

    LiveData<Boolean> isCastIconVisible();
}
