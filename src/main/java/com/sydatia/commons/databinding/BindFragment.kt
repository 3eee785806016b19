/*
 * Inflates a fragment's data-binding layout on the first read of the delegated property and caches
 * the binding, so later reads return the same object.
 */
package com.sydatia.commons.databinding

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class BindFragment<R : Fragment, T : ViewDataBinding>(
    @LayoutRes private val layoutRes: Int
) : ReadOnlyProperty<R, T> {

    private var value: T? = null

    override fun getValue(thisRef: R, property: KProperty<*>): T {
        if (value == null) {
            // Before the fragment has a view, the parent is null. Either way attachToParent is
            // false, so nothing is attached here and the caller must place the binding's root
            // view.
            value = DataBindingUtil.inflate<T>(
                    thisRef.layoutInflater,
                    layoutRes,
                    thisRef.view?.rootView as ViewGroup?,
                    false
            )
        }

        return value!!
    }
}
