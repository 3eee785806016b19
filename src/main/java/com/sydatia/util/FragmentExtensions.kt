/*
 * Fragment shortcuts that reach the host activity; both throw if the fragment is not attached.
 */
package com.sydatia.util

import androidx.activity.addCallback
import androidx.fragment.app.Fragment

fun Fragment.launchUrl(url: String) =
    requireActivity().launchUrl(url)

/**
 * Bound to viewLifecycleOwner, so call only while the view exists.
 */
fun Fragment.setBackPressedDispatcher(block: () -> Unit) =
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
        block()
    }
