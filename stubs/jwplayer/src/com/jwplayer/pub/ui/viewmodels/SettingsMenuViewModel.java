// Stand-in for the video player SDK, which no registry serves: the settings menu view model.
package com.jwplayer.pub.ui.viewmodels;

import androidx.lifecycle.LiveData;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;

import java.util.HashMap;

public interface SettingsMenuViewModel {
    void setSelectedSubmenu(UiGroup activeGroup);

    void setShouldResetMenu(boolean shouldResetMenu);

    void openMenu();

    void closeMenu();

    void menuBack();

    boolean isMenuOpen();

    LiveData<HashMap<UiGroup, Boolean>> getVisibleTabs();

    LiveData<Boolean> getHasAtLeastOneVisibleTab();

    LiveData<Boolean> isFullscreen();

    LiveData<Boolean> shouldResetMenu();

    LiveData<UiGroup> getSelectedSubmenu();

    LiveData<String> getCurrentPlaybackRate();

    LiveData<QualityLevel> getCurrentQualityLevel();
}
