/*
 * Keeps an ordered list of friendly ad obstructions, backing the public FriendlyAdObstructions
 * API. A bare view is wrapped with purpose OTHER and a null third argument, while a full
 * obstruction is stored as given. getList builds a new list of views on each call, but
 * getFriendlyAdObstructions returns the live list itself.
 */
package com.jwplayer.api;

import android.view.View;

import androidx.annotation.NonNull;

import com.jwplayer.pub.api.FriendlyAdObstruction;
import com.jwplayer.pub.api.FriendlyAdObstructions;

import java.util.ArrayList;
import java.util.List;

public final class FriendlyAdObstructionList implements FriendlyAdObstructions {

    public List<FriendlyAdObstruction> obstructions = new ArrayList<>();

    @Override
    public final void add(View view) {
        obstructions.add(new FriendlyAdObstruction(view, FriendlyAdObstruction.Purpose.OTHER, null));
    }

    @Override
    public final void remove(View view) {
        // Only the first entry whose view equals the argument is removed; further entries for the
        // same view stay.
        FriendlyAdObstruction remove = null;
        for (FriendlyAdObstruction next : obstructions) {
            if (next.getView().equals(view)) {
                remove = next;
                break;
            }
        }
        if (remove != null) {
            obstructions.remove(remove);
        }
    }

    @Override
    public final void removeAll() {
        // Both add methods feed this same list, so this drops obstructions added either way.
        obstructions.clear();
    }

    @Override
    public final List<View> getList() {
        ArrayList<View> arrayList = new ArrayList<>();
        for (FriendlyAdObstruction obstruction : obstructions) {
            arrayList.add(obstruction.getView());
        }
        return arrayList;
    }

    @Override
    public final void add(@NonNull FriendlyAdObstruction friendlyAdObstruction) {
        obstructions.add(friendlyAdObstruction);
    }

    @Override
    public final void remove(@NonNull FriendlyAdObstruction friendlyAdObstruction) {
        // Relies on the obstruction's equals and removes its first occurrence only.
        obstructions.remove(friendlyAdObstruction);
    }

    @Override
    public final List<FriendlyAdObstruction> getFriendlyAdObstructions() {
        // Changes made through the returned list change this object.
        return obstructions;
    }
}
