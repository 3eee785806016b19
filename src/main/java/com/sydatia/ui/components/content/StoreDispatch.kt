/*
 * Exposes the store's dispatch as a plain function through Kotlin interface delegation.
 */
package com.sydatia.ui.components.content

import com.sydatia.shared.presentation.content.ContentStreamContract

class StoreDispatch(
    private val store: ContentStreamContract.Store
) : (ContentStreamContract.Action) -> Unit by store::dispatch
