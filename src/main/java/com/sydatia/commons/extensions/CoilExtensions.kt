/*
 * Builds Coil image requests with a fixed crossfade, an optional size and an optional decoder
 * factory. It also provides Compose fallback painters and one shared SVG decoder factory. A given
 * size does two jobs: it rewrites the URL through getResizedImageUrl and it sets the request's
 * size.
 */
package com.sydatia.commons.extensions

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.decode.Decoder
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import coil.size.Dimension
import coil.size.Size
import com.sydatia.R
import com.sydatia.shared.utils.getResizedImageUrl

/**
 * Duration in milliseconds passed to crossfade for every request built here.
 */
const val CROSSFADE_DURATION = 600

fun buildImageRequest(
        context: Context,
        url: String?,
        size: Size? = null,
        decoderFactory: Decoder.Factory? = null): ImageRequest = ImageRequest.Builder(context)
        .data(if (size != null && url != null) {
            // A width or height that is not in pixels goes in as null. For example,
            // Size(Dimension.Pixels(300), Dimension.Undefined) asks for width 300 and height null.
            getResizedImageUrl(
                    url,
                    size.width.pxOrNull(),
                    size.height.pxOrNull())
        } else url)
        .crossfade(CROSSFADE_DURATION)
        .apply {
            // Only a non-null size or factory is applied, so otherwise Coil's own defaults stand.
            size?.let { size(it) }
            decoderFactory?.let { decoderFactory(it) }
        }
        .build()

/**
 * buildImageRequest with the context as receiver.
 */
@JvmName("buildImageRequestFrom")
fun Context.buildImageRequest(
        url: String?,
        size: Size? = null,
        decoderFactory: Decoder.Factory? = null): ImageRequest = buildImageRequest(this, url, size, decoderFactory)

/**
 * The drawable is read through the composition's current context, and the painter is remembered
 * across recompositions.
 */
@Composable
fun getFallbackPainter(): AsyncImagePainter =
        rememberAsyncImagePainter(
                ContextCompat.getDrawable(LocalContext.current, R.drawable.content_fallback_image)
        )

@Composable
fun getRosterFallbackPainter(): AsyncImagePainter =
        rememberAsyncImagePainter(
                ContextCompat.getDrawable(LocalContext.current, R.drawable.content_roster_fallback_image)
        )

/**
 * Only Pixels carries a number; every other Dimension yields null.
 */
fun Dimension.pxOrNull(): Int? = if (this is Dimension.Pixels) this.px else null

/**
 * One factory instance is shared by every caller of getSvgDecoder.
 */
val svgDecoder = SvgDecoder.Factory()

fun getSvgDecoder(): Decoder.Factory = svgDecoder
