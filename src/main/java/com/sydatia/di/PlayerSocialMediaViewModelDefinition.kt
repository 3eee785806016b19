/*
 * Koin definition for the player social-media view model, resolving its sole constructor
 * dependency by type from the scope and ignoring the parameter holder.
 */
package com.sydatia.di

import com.sydatia.ui.roster.social.PlayerSocialMediaViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PlayerSocialMediaViewModelDefinition :
    (Scope, ParametersHolder) -> PlayerSocialMediaViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PlayerSocialMediaViewModel =
        PlayerSocialMediaViewModel(scope.get())
}
