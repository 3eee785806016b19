/*
 * Supplies ViewPager pages that each show one gallery image, loaded asynchronously by Coil into a
 * data-binding layout. The same fallback drawable is shown while loading and when loading fails.
 * The pager calls instantiateItem to build and attach a page, and the page's root view is also the
 * key object. isViewFromObject checks that key, and destroyItem later receives the same view to
 * remove it. A confirmed single tap on any image invokes the shared onClick callback.
 */
package com.sydatia.ui.gallery

import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import coil.Coil
import coil.request.ImageRequest
import com.sydatia.R
import com.sydatia.databinding.ViewGalleryItemBinding
import com.sydatia.shared.presentation.gallery.model.GalleryItemUiModel

class TouchImageAdapter(
    private val images: List<GalleryItemUiModel>,
    private val onClick: () -> Unit
) : PagerAdapter() {

    override fun getCount(): Int = images.size

    /**
     * Identity comparison works because instantiateItem returns the page root itself as the key
     * object.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): View {
        val image = images[position]

        val itemView: ViewGalleryItemBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(container.context),
                R.layout.view_gallery_item,
                container,
                false
            )

        val placeholder =
            ContextCompat.getDrawable(container.context, R.drawable.content_fallback_image)

        val imageView = itemView.image
        val loader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(image.url)
            .target(imageView)
            .placeholder(placeholder)
            .error(placeholder)
            .build()
        loader.enqueue(request)

        // A null alt text becomes an empty content description rather than null.
        itemView.image.contentDescription = image.imgAltText ?: ""

        // Double-tap callbacks return false, leaving those gestures unhandled, so only a confirmed
        // single tap triggers onClick.
        itemView.image.setOnDoubleTapListener(object : GestureDetector.OnDoubleTapListener {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                onClick()
                return false
            }

            override fun onDoubleTap(e: MotionEvent): Boolean = false
            override fun onDoubleTapEvent(e: MotionEvent): Boolean = false
        })

        // PagerAdapter expects instantiateItem to attach the page to the container itself before
        // returning the key.
        container.addView(itemView.root)
        return itemView.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
