/*
 * Wraps the shared media-type picker Store in the ViewModel base class; the class adds no logic of
 * its own, so state, actions and side effects all come from the given store.
 */
package com.sydatia.ui.media.filter.media

import com.sydatia.shared.core.ViewModel
import com.sydatia.shared.presentation.medialist.mediatypepicker.MediaTypePickerContract.Action
import com.sydatia.shared.presentation.medialist.mediatypepicker.MediaTypePickerContract.SideEffect
import com.sydatia.shared.presentation.medialist.mediatypepicker.MediaTypePickerContract.State
import com.sydatia.shared.presentation.medialist.mediatypepicker.MediaTypePickerContract.Store

class MediaTypeFilterViewModel(
    override val store: Store,
) : ViewModel<State, Action, SideEffect>()
