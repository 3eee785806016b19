/*
 * Extracts the NavParent from the caller's parameters and uses it to resolve the sport-selection
 * store. It then builds SportSelectionViewModel around that store.
 */
package com.sydatia.di

import com.sydatia.shared.presentation.base.NavParent
import com.sydatia.shared.presentation.onboarding.sportselection.SportSelectionContract
import com.sydatia.ui.sportselection.SportSelectionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The first NavParent in the holder is used wherever it sits; if none is present, resolution fails
 * with NoSuchElementException.
 */
internal val SportSelectionViewModelFactory: (Scope, ParametersHolder) -> SportSelectionViewModel =
    { scope: Scope, args: ParametersHolder ->
        val navParent = args.values.first { it is NavParent } as NavParent
        val store = scope.get<SportSelectionContract.Store>(parameters = SportSelectionParameters(navParent))
        SportSelectionViewModel(store)
    }
