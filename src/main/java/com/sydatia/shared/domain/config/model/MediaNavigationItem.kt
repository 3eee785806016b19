/*
 * Pairs a display title with a MediaType as one navigation entry, kept both kotlinx-serializable
 * and Android-parcelable.
 */
package com.sydatia.shared.domain.config.model

import android.os.Parcelable
import com.sydatia.shared.domain.base.model.MediaType
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Both annotations derive from the two constructor properties, so any added field becomes part of
 * the serialized and parcelled form.
 */
@Serializable
@Parcelize
data class MediaNavigationItem(
    val title: String,
    val mediaType: MediaType,
) : Parcelable
