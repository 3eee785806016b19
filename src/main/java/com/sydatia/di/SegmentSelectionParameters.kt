/*
 * Bundles a NavParent and an edit flag, in that order, into a Koin parameter holder that is built
 * only when invoked.
 */
package com.sydatia.di

import com.sydatia.shared.presentation.base.NavParent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class SegmentSelectionParameters(
    val navParent: NavParent,
    val isEdit: Boolean,
) : () -> ParametersHolder {
    override fun invoke() = parametersOf(navParent, isEdit)
}
