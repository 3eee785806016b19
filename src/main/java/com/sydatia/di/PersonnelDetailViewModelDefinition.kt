/*
 * Builds a PersonnelDetailViewModel from two scope-resolved pieces: a
 * PersonnelDetailContract.Store created with the caller's arguments forwarded through spreadArgs,
 * and the shared ExternalContentLauncher.
 */
package com.sydatia.di

import com.sydatia.shared.presentation.roster.detail.PersonnelDetailContract
import com.sydatia.ui.roster.detail.PersonnelDetailViewModel
import com.sydatia.util.ExternalContentLauncher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PersonnelDetailViewModelDefinition : Function2<Scope, ParametersHolder, PersonnelDetailViewModel> {
    override fun invoke(scope: Scope, args: ParametersHolder): PersonnelDetailViewModel {
        val store = scope.get<PersonnelDetailContract.Store> { spreadArgs(args) }
        // The launcher is resolved without parameters, so it does not depend on the arguments
        // passed in.
        val externalContentLauncher = scope.get<ExternalContentLauncher>()
        return PersonnelDetailViewModel(store, externalContentLauncher)
    }
}
