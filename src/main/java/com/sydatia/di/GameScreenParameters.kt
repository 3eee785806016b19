/*
 * Packs a game id and a home-screen flag into a Koin parameter holder, built only when invoked.
 */
package com.sydatia.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Either value may be null; they are passed in this order.
 */
internal class GameScreenParameters(val gameId: Any?, val isFromHomeScreen: Any?) : () -> ParametersHolder {
    override fun invoke() = parametersOf(gameId, isFromHomeScreen)
}
