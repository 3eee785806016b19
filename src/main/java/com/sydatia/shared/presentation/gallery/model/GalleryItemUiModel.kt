/*
 * Display data for one gallery item, where taggedPlayers defaults to an empty list.
 */
package com.sydatia.shared.presentation.gallery.model

data class GalleryItemUiModel(
    val url: String,
    val title: String,
    val credit: String?,
    val imgAltText: String?,
    val taggedPlayers: List<String> = emptyList()
)
