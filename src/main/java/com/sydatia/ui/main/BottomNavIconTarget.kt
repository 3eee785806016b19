/*
 * A Coil image target that puts a loaded drawable on one bottom navigation menu item; start and
 * error callbacks do nothing.
 */
package com.sydatia.ui.main

import android.graphics.drawable.Drawable
import coil.target.Target
import com.google.android.material.bottomnavigation.BottomNavigationView

internal class BottomNavIconTarget(
    private val view: BottomNavigationView,
    private val tabId: Int
) : Target {
    override fun onStart(placeholder: Drawable?) = Unit
    override fun onError(error: Drawable?) = Unit
    override fun onSuccess(result: Drawable) {
        // getItem takes a menu position, so tabId must be from 0 to the menu size minus one.
        view.menu.getItem(tabId).icon = result
    }
}
