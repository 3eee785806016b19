/*
 * Sets an activity's content view from a data-binding layout on the first read of the delegated
 * property, then caches the binding for every later read.
 */
package com.sydatia.commons.databinding

import android.app.Activity
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class BindActivity<R : Activity, T : ViewDataBinding>(
    @LayoutRes private val layoutRes: Int
) : ReadOnlyProperty<R, T> {

    private var value: T? = null

    override fun getValue(thisRef: R, property: KProperty<*>): T {
        if (value == null) {
            // This runs only while nothing is cached, so the first read is also when the
            // activity's content gets replaced.
            value = DataBindingUtil.setContentView(thisRef, layoutRes)
        }

        return value!!
    }
}
