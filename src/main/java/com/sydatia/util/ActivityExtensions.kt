/*
 * Opens a URL in a Custom Tab whose toolbar uses the app's primary color, with the fragment enter
 * and exit animations on open and the pop animations on close.
 */
package com.sydatia.util

import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.sydatia.R

fun FragmentActivity.launchUrl(url: String) {
    CustomTabsIntent.Builder()
        .setDefaultColorSchemeParams(
            CustomTabColorSchemeParams.Builder()
                .setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .build()
        )
        .setStartAnimations(this, R.anim.fragment_enter_anim, R.anim.fragment_exit_anim)
        .setExitAnimations(this, R.anim.fragment_pop_enter_anim, R.anim.fragment_pop_exit_anim)
        .build()
        .launchUrl(this, Uri.parse(url))
}
