/*
 * A bound function reference to onAdDismissed: invoking it casts the stored receiver back to
 * MainActivity and calls that method.
 */
package com.sydatia.ui.main

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowAdDismissFunction(receiver: MainActivity) :
    FunctionReferenceImpl(0, receiver, MainActivity::class.java, "onAdDismissed", "onAdDismissed()V", 0),
    () -> Any? {
    override fun invoke() = (receiver as MainActivity).onAdDismissed()
}
