/*
 * Shows a one-time disclosure before running an action that needs it. checkForPermissionDisclosure
 * asks PreferenceUtils whether the feature's disclosure was already presented and, if so, runs the
 * action at once. Otherwise launchPermissionsDisclosureMessage picks that feature's text, shows it
 * through getPermissionsDisclosureDialog, and on confirm records the presentation before running
 * the action.
 */
package com.sydatia.ui.extensions

import android.content.Context
import com.sydatia.R
import com.sydatia.ui.permissions.models.PermissionsDisclosureKeys
import com.sydatia.util.PreferenceUtils

/**
 * Convenience function for checking if we should show a permissions or usage disclosure before
 * performing some action
 *
 * @see PreferenceUtils
 */
internal inline fun Context.checkForPermissionDisclosure(feature: PermissionsDisclosureKeys, noinline action: () -> Unit) {
    if (PreferenceUtils.isFeaturePermissionDisclosurePresented(this, feature)) {
        action()
    } else {
        // The action is captured in this lambda, which is passed on to the dialog's button
        // listener rather than inlined, so it has to be declared noinline.
        launchPermissionsDisclosureMessage(feature) {
            // The flag is saved before the action runs, so any later call for the same feature
            // skips the dialog.
            PreferenceUtils.setPermissionDisclosurePresented(this, feature)
            action()
        }
    }
}

internal fun Context.launchPermissionsDisclosureMessage(
    feature: PermissionsDisclosureKeys,
    onConfirm: () -> Unit
) {
    // This when has no else branch, so a new key added to PermissionsDisclosureKeys without a
    // matching string here fails to compile.
    val disclosureTextRes = when (feature) {
        PermissionsDisclosureKeys.SELSATRO -> R.string.selsatro_disclosure_text
        PermissionsDisclosureKeys.CUE_AUDIO -> R.string.cue_audio_disclosure_text
        PermissionsDisclosureKeys.FAN_MAKER -> R.string.fanmaker_disclosure_text
        PermissionsDisclosureKeys.GIMBAL -> R.string.gimbal_disclosure_text
        PermissionsDisclosureKeys.VENUE_NEXT -> R.string.venuenext_disclosure_text
        PermissionsDisclosureKeys.TICKET_MASTER -> R.string.ticketmaster_disclosure_text
    }
    // Each disclosure string takes one format argument, which is filled with a fixed team name.
    getPermissionsDisclosureDialog(message = getString(disclosureTextRes, "Example Team"), onConfirm = onConfirm).show()
}
