/*
 * Builds a PlayerSocialUiMapper for Koin with the StringResolver looked up by type in the scope
 * that calls the factory. A missing definition makes Koin throw.
 */
package com.sydatia.shared.di

import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.presentation.roster.social.PlayerSocialUiMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PlayerSocialUiMapperFactory : (Scope, ParametersHolder) -> PlayerSocialUiMapper {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): PlayerSocialUiMapper = PlayerSocialUiMapper(
        stringResolver = scope.get<StringResolver>()
    )
}
