// Stand-in for the video player SDK, which no registry serves: the base of the settings submenus: the items, the selected one and the menu icon's visibility.
package com.jwplayer.ui.controls;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.ui.SubmenuViewModel;
import com.jwplayer.ui.UserInteractionListener;
import com.longtailvideo.jwplayer.core.events.dispatchers.ControlsEventDispatcher;

import java.util.List;

public abstract class MenuComponent<T> extends ControlsViewModel implements SubmenuViewModel {
    public final UiGroup uiGroup;
    public final UserInteractionListener userInteractionListener;
    public MutableLiveData<List<T>> items = new MutableLiveData<>();
    public MutableLiveData<T> selectedItem = new MutableLiveData<>();
    public MutableLiveData<Boolean> menuIconVisible = new MutableLiveData<>(false);

    public MenuComponent(ControlsEventDispatcher controlsEventDispatcher, UiGroup uiGroup,
                         UserInteractionListener userInteractionListener) {
        super(controlsEventDispatcher);
        this.uiGroup = uiGroup;
        this.userInteractionListener = userInteractionListener;
    }

    public void selectItem(T item) {
        selectedItem.setValue(item);
    }

    public void onItemSelected(T item) {
        selectItem(item);
    }

    public LiveData<T> getCurrentlySelectedItem() {
        return selectedItem;
    }

    @Override
    public LiveData<Boolean> isMenuIconVisible() {
        return menuIconVisible;
    }

    @Override
    public UiGroup getUiGroup() {
        return uiGroup;
    }
}
