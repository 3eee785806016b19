/*
 * Produces MainViewModel through Koin's resolveViewModel, keyed in the activity's ViewModelStore,
 * so repeated calls within that store's life get the stored instance.
 */
package com.sydatia.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class MainViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> MainViewModel {
    /**
     * The scope is the activity's Koin scope and the parameters factory is passed through lazily,
     * so it is only called if a new instance has to be created.
     */
    override fun invoke(): MainViewModel = resolveViewModel(
        MainViewModel::class,
        activity.viewModelStore,
        extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = activity.getKoinScope(),
        parameters = parameters
    )
}
