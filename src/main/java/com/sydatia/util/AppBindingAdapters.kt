package com.sydatia.util

import android.view.View
import androidx.databinding.BindingAdapter

/**
 * Shows the view when the bound value is true, and takes it out of the layout when it is false.
 */
@BindingAdapter("isVisible")
fun setVisibility(view: View, isVisible: Boolean) {
    view.visibility = if (isVisible) View.VISIBLE else View.GONE
}
