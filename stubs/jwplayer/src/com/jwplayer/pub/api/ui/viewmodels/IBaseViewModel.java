// Stand-in for the video player SDK, which no registry serves: the base of the controls view models.
package com.jwplayer.pub.api.ui.viewmodels;

import androidx.lifecycle.LiveData;

public interface IBaseViewModel {
    LiveData<Boolean> isUiLayerVisible();
}
