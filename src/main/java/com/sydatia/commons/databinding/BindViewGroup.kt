/*
 * Inflates a data-binding layout into a ViewGroup on the first read of the delegated property and
 * caches the binding for later reads.
 */
package com.sydatia.commons.databinding

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.sydatia.commons.extensions.getLayoutInflater
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class BindViewGroup<R : ViewGroup, T : ViewDataBinding>(
    @LayoutRes private val layoutRes: Int
) : ReadOnlyProperty<R, T> {

    private var value: T? = null

    override fun getValue(thisRef: R, property: KProperty<*>): T {
        if (value == null) {
            // attachToParent is true, so the inflated views become children of thisRef. Caching
            // stops a second read from adding them again.
            value = DataBindingUtil.inflate<T>(
                    thisRef.getLayoutInflater(),
                    layoutRes,
                    thisRef,
                    true
            )
        }

        return value!!
    }
}
