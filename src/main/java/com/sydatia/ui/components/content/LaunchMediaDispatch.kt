/*
 * Turns the store into a (String, MediaType) callback, the shape of onLaunchMedia, so each call
 * dispatches LaunchMediaPlayer with the given id and type.
 */
package com.sydatia.ui.components.content

import com.sydatia.shared.domain.base.model.MediaType
import com.sydatia.shared.presentation.content.ContentStreamContract

class LaunchMediaDispatch(
    private val store: ContentStreamContract.Store
) : (String, MediaType) -> Unit {
    override fun invoke(id: String, mediaType: MediaType) {
        store.dispatch(ContentStreamContract.Action.LaunchMediaPlayer(id, mediaType))
    }
}
