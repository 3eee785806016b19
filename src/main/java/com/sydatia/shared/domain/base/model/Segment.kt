/*
 * Id-and-name pair, both serializable and parcelable for passing between Android components.
 */
package com.sydatia.shared.domain.base.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Segment(
    val id: String,
    val name: String,
) : Parcelable
