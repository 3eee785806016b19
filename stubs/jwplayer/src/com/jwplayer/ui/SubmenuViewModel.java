// Stand-in for the video player SDK, which no registry serves: a settings submenu as the settings menu sees it.
package com.jwplayer.ui;

import androidx.lifecycle.LiveData;

import com.jwplayer.pub.api.UiGroup;

public interface SubmenuViewModel {
    LiveData<Boolean> isMenuIconVisible();

    UiGroup getUiGroup();
}
