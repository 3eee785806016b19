/*
 * Wraps the view-based ExtendedViewPager in Compose so gallery items can be paged and pinch-zoomed
 * inside a composable.
 */
package com.sydatia.ui.gallery

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.viewpager.widget.ViewPager
import com.sydatia.shared.presentation.gallery.model.GalleryItemUiModel

@Composable
fun GalleryView(
    modifier: Modifier,
    urls: List<GalleryItemUiModel>,
    description: String,
    onClick: () -> Unit,
    pageChangeListener: ViewPager.OnPageChangeListener
) {
    AndroidView(
        modifier = modifier
            .fillMaxSize()
            .animateContentSize(),
        factory = { context ->
            ExtendedViewPager(context).apply {
                // The factory runs once per view, so adapter, urls, onClick and the page listener
                // are fixed at creation; update only refreshes the content description.
                adapter = TouchImageAdapter(urls, onClick)
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Added only in the factory, so recomposition never registers the listener twice.
                addOnPageChangeListener(pageChangeListener)
                this.contentDescription = description
            }
        },
        update = { view ->
            view.contentDescription = description
        }
    )
}
