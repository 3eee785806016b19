/*
 * UI state for a dialog: a visibility flag and an optional message.
 */
package com.sydatia.shared.presentation.mediaplayer.model

data class LiveInDialogUiModel(
    val showDialog: Boolean = false,
    val dialogMessage: String? = null
)
