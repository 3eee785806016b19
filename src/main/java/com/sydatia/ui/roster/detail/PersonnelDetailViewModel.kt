/*
 * Combines the personnel detail store and an external content launcher in the shared ViewModel
 * base, typed by the contract's state, action and side-effect types, and is also a KoinComponent.
 */
package com.sydatia.ui.roster.detail

import com.sydatia.shared.core.ViewModel
import com.sydatia.shared.presentation.roster.detail.PersonnelDetailContract
import com.sydatia.util.ExternalContentLauncher
import org.koin.core.component.KoinComponent

class PersonnelDetailViewModel(
    override val store: PersonnelDetailContract.Store,
    val externalContentLauncher: ExternalContentLauncher,
) : ViewModel<PersonnelDetailContract.State, PersonnelDetailContract.Action, PersonnelDetailContract.SideEffect>(),
    KoinComponent
