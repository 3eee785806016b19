/*
 * Lazily supplies a single NavParent as Koin parameters for the sport-selection store lookup.
 */
package com.sydatia.di

import com.sydatia.shared.presentation.base.NavParent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class SportSelectionParameters(val navParent: NavParent) : () -> ParametersHolder {
    override fun invoke() = parametersOf(navParent)
}
