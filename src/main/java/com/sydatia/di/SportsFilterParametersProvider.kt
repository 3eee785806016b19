/*
 * Wraps fixed filter args as a Koin parameter-definition function; each call packs the same args
 * into a new single-value parameter holder.
 */
package com.sydatia.di

import com.sydatia.shared.presentation.sports.SportsFilterContract
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class SportsFilterParametersProvider(
    private val sportsFilterArgs: SportsFilterContract.Args
) :
    () -> ParametersHolder {
    override fun invoke(): ParametersHolder =
        parametersOf(sportsFilterArgs)
}
