/*
 * Builds Material alert dialogs from a Context. getMessageDialog returns a dialog that is not yet
 * shown, with confirm and negative buttons wired to callbacks. getPermissionsDisclosureDialog
 * returns a confirm-only dialog that cannot be cancelled, shows it, and then recolors it through
 * applyDialogThemeSafeColor.
 */
package com.sydatia.ui.extensions

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.sydatia.R

internal fun Context.getMessageDialog(
    title: String = "",
    message: String = "",
    confirmText: String = getString(R.string.action_okay),
    negativeText: String = getString(R.string.action_no_thanks),
    onConfirm: () -> Unit,
    onCancel: () -> Unit = {},
    onDismiss: () -> Unit = {}
): Dialog {
    // Button defaults are read from string resources on each call. onDismiss also fires after
    // either button closes the dialog, not only on other dismissals.
    return MaterialAlertDialogBuilder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(confirmText) { _, _ -> onConfirm() }
        .setNegativeButton(negativeText) { _, _ -> onCancel() }
        .setOnDismissListener { onDismiss() }
        .create()
}

internal fun Context.getPermissionsDisclosureDialog(
    title: String = "",
    message: String = "",
    confirmText: String = getString(R.string.action_okay),
    onConfirm: () -> Unit
): Dialog {
    // Because the dialog is not cancelable, back presses and outside taps leave it open, so the
    // user closes it with the confirm button.
    return MaterialAlertDialogBuilder(this)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton(confirmText) { _, _ -> onConfirm() }
        .create()
        .apply {
            show()
            // the message view exists only once the dialog is shown
            applyDialogThemeSafeColor(this@getPermissionsDisclosureDialog, this)
        }
}

internal fun applyDialogThemeSafeColor(context: Context, dialog: Dialog) {
    // If no message view is found, the safe call skips recoloring instead of throwing.
    dialog.findViewById<TextView>(android.R.id.message)?.setTextColor(
            context.getColor(R.color.colorSafe)
    )
}
