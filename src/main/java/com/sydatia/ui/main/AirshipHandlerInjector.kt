/*
 * Each call to invoke looks up AirshipHandler in the Koin scope of the held ComponentCallbacks.
 * The qualifier and parameter factory are passed on unchanged, and the result is typed as Any, so
 * callers must cast it.
 */
package com.sydatia.ui.main

import android.content.ComponentCallbacks
import com.sydatia.util.AirshipHandler
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class AirshipHandlerInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Any {
    override fun invoke(): Any = callbacks.getKoinScope().get<AirshipHandler>(qualifier, parameters)
}
