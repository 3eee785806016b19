/*
 * Koin definition creating a PagingRepositoryHelper with no dependencies and ignoring the passed
 * parameters.
 */
package com.sydatia.shared.di

import com.sydatia.shared.domain.base.PagingRepositoryHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val PagingRepositoryHelperDefinition: Scope.(ParametersHolder) -> PagingRepositoryHelper = { PagingRepositoryHelper() }
