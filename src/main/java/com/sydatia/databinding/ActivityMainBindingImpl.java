/*
 * Binds the main screen's error views and retry button to a MainActivityUiModel and forwards retry
 * clicks to a MainListener. Setters and model field changes set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock, re-reads the
 * model's error message and network error, and updates only the views whose bits are set.
 */
package com.sydatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sydatia.R;

public class ActivityMainBindingImpl extends ActivityMainBinding implements com.sydatia.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with ids go to fixed slots 5, 6 and 7 of the bindings array; slots 0 to 4 hold the
        // root and the views bound to expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_container, 5);
        sViewsWithIds.put(R.id.bottom_container, 6);
        sViewsWithIds.put(R.id.main_tab_layout, 7);
    }
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @NonNull
    public final android.view.View mboundView1;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.fragment.app.FragmentContainerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.errorText.setTag(null);
        this.mainError.setTag(null);
        // mboundView1 has no field in the parent, so it is kept here for its visibility binding.
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.retryButton.setTag(null);
        this.rootContent.setTag(null);
        setRootTag(root);
        // Source id 1 is passed in, but _internalCallbackOnClick ignores it because this is the
        // only click callback.
        mCallback1 = new com.sydatia.generated.callback.OnClickListener(this, 1);
        // Runs after every field is set, so the first rebind sees the views and mCallback1; it
        // also replaces the all-ones initial value of mDirtyFlags with 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the initial-binding bit is set, yet every mask tested in executeBindings
                // includes 0x10, so each view is refreshed and the retry click listener is
                // re-attached.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including the listener bit 0x2 that executeBindings never
            // tests, until the next pass clears all bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4: uiModel, 2: listener
        if (4 == variableId) {
            setUiModel((com.sydatia.ui.main.model.MainActivityUiModel) variable);
        }
        else if (2 == variableId) {
            setListener((com.sydatia.ui.main.MainListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiModel(@Nullable com.sydatia.ui.main.model.MainActivityUiModel UiModel) {
        // Registers the new model in observable slot 0, replacing any earlier one, so its property
        // changes reach onFieldChange.
        updateRegistration(0, UiModel);
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.sydatia.ui.main.MainListener Listener) {
        // There is no observable registration here, because the listener is only read at click
        // time.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only watched slot; any other slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeUiModel((com.sydatia.ui.main.model.MainActivityUiModel) object, fieldId);
        }
        return false;
    }
    // fieldId 0: whole object, 1: errorMessage, 3: networkError
    public final boolean onChangeUiModel(com.sydatia.ui.main.model.MainActivityUiModel UiModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock, so a change that arrives mid-pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String uiModelErrorMessage = null;
        java.lang.String uiModelNetworkError = null;
        com.sydatia.ui.main.model.MainActivityUiModel uiModel = mUiModel;
        boolean hasErrorMessage = false;
        boolean hasNetworkError = false;

        // For example, a networkError change sets 0x8: 0x8 & 0x15 is 0 and 0x8 & 0x19 is 8, so
        // only the network error is re-read. A new model (0x1) or the initial pass (0x10) matches
        // both masks.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                    // A null model leaves both messages null, which hides every error view.
                    if (uiModel != null) {
                        uiModelErrorMessage = uiModel.getErrorMessage();
                    }
                    hasErrorMessage = uiModelErrorMessage != null;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    if (uiModel != null) {
                        uiModelNetworkError = uiModel.getNetworkError();
                    }
                    hasNetworkError = uiModelNetworkError != null;
            }
        }

        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, uiModelNetworkError);
            com.sydatia.util.AppBindingAdaptersKt.setVisibility(this.errorText, hasNetworkError);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainError, uiModelErrorMessage);
            // One flag drives the error text, mboundView1 and the retry button, so they show and
            // hide together.
            com.sydatia.util.AppBindingAdaptersKt.setVisibility(this.mainError, hasErrorMessage);
            com.sydatia.util.AppBindingAdaptersKt.setVisibility(this.mboundView1, hasErrorMessage);
            com.sydatia.util.AppBindingAdaptersKt.setVisibility(this.retryButton, hasErrorMessage);
        }
        // Listener changes set 0x2, which no mask tests, so the click listener is attached only on
        // the initial or invalidateAll pass.
        if ((dirtyFlags & 0x10L) != 0) {
            this.retryButton.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.sydatia.ui.main.MainListener listener = mListener;
        if (listener != null) {
            listener.onRetry();
        }
    }
    /* dirty flags
        0x1L: uiModel
        0x2L: listener
        0x4L: uiModel.errorMessage
        0x8L: uiModel.networkError
        0x10L: initial binding
    */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
