/*
 * Holds the preselected media type and the list of choices that the picker store copies into its
 * state.
 */
package com.sydatia.shared.presentation.medialist.mediatypepicker

import android.os.Parcelable
import com.sydatia.shared.domain.config.model.MediaNavigationItem
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class MediaTypePickerArgs(
    val selectedType: MediaNavigationItem,
    val availableTypes: List<MediaNavigationItem>,
) : Parcelable
