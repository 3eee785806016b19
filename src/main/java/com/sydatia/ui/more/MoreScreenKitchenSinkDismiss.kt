package com.sydatia.ui.more

import android.app.Activity

import com.sydatia.shared.presentation.more.MoreContract

import kotlin.jvm.internal.Ref

class MoreScreenKitchenSinkDismiss(
    private val activity: Ref.ObjectRef<Activity>,
    private val dispatch: (MoreContract.Action) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Turns the kitchen sink flag on before closing the debug dialog
        activity.element.getSharedPreferences("sidearmapp-umichigan", 0).edit().putBoolean("kitchenSink", true).apply()
        // apply() does not wait for the write, so the dialog may close before the flag reaches
        // disk.
        dispatch(MoreContract.Action.OnDebugDismissClicked)
    }
}
