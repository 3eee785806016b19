/*
 * Renders one advertisement from configuration metadata as either a Google ad view or a plain
 * image ad, with an optional debug overlay. AdBlock reads a boolean flag from private shared
 * preferences and keeps it in Compose state through a listener that lives as long as the
 * composable. It then hands the size and ad data to GoogleAdBlock or SydatiaAdBlock, and each of
 * these reports load failures back through adLoadFailed with the original metadata. When the flag
 * is on, tapping the Google ad or its button opens a dialog filled by adInfoMessage.
 */
package com.sydatia.ui.components.core

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImage
import coil.size.Size as CoilSize
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.sydatia.R
import com.sydatia.commons.extensions.buildImageRequest
import com.sydatia.shared.domain.config.model.ad.AdvertisementMeta
import com.sydatia.ui.components.themed.SydatiaAlertDialog
import com.sydatia.ui.extensions.pxToDp
import com.sydatia.ui.extensions.toDp
import com.sydatia.ui.theme.ThemeColor
import com.sydatia.ui.widget.GoogleAdView

@Composable
fun AdBlock(
    modifier: Modifier = Modifier,
    adMeta: AdvertisementMeta,
    overrideSize: Size? = null,
    adLoadFailed: ((AdvertisementMeta) -> Unit)? = null,
    onGoogleAdComposed: ((GoogleAdView) -> Unit)? = null,
) {
    val sharedPrefs = (LocalContext.current as Activity).getSharedPreferences(
        "sidearmapp-umichigan",
        Context.MODE_PRIVATE
    )
    // Whether the debug dialog is open. Only the Google ad branch sets it to true, and dismissing
    // the dialog clears it.
    val debugAdsPopup = remember { mutableStateOf(false) }
    // "kitchenSink" enables the ad debugging overlay
    val kitchenSinkActive = remember { mutableStateOf(sharedPrefs.getBoolean("kitchenSink", false)) }
    // The override wins when given. For example, a 320 by 50 meta with no override yields adWidth
    // 320 and adHeight 50, truncated to Int below.
    val adSize = overrideSize ?: Size(adMeta.width.toFloat(), adMeta.height.toFloat())
    // Keyed on sharedPrefs, so a different preferences object re-registers the listener.
    // Unregistering on dispose stops writes into state of a composable that has left the screen.
    DisposableEffect(sharedPrefs) {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == "kitchenSink") {
                kitchenSinkActive.value = sharedPrefs.getBoolean("kitchenSink", false)
            }
        }
        sharedPrefs.registerOnSharedPreferenceChangeListener(listener)
        onDispose { sharedPrefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }
    if (adMeta is AdvertisementMeta.GoogleAd) {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            // With the flag off, the border and tint are fully transparent and the click does
            // nothing, so the ad looks and behaves as usual.
            GoogleAdBlock(
                modifier = modifier.border(5.toDp(), Color.Red.copy(alpha = if (kitchenSinkActive.value) 1f else 0f))
                    .background(Color.White.copy(alpha = if (kitchenSinkActive.value) 0.2f else 0f))
                    .clickable { if (kitchenSinkActive.value) debugAdsPopup.value = true },
                adWidth = adSize.width.toInt(),
                adHeight = adSize.height.toInt(),
                adUnitId = adMeta.adUnitId,
                trackingParams = adMeta.targetingParams,
                onAdLoadFailed = { adLoadFailed?.invoke(adMeta) },
                onViewDrawn = onGoogleAdComposed
            )
            if (kitchenSinkActive.value) {
                // The end-aligned box places the button over the right side of the ad.
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
                    SydatiaIconButton(
                        icon = R.drawable.ic_lightning_bolt,
                        tintColor = ThemeColor.onPrimary,
                        modifier = Modifier.background(ThemeColor.active),
                        onClick = { if (kitchenSinkActive.value) debugAdsPopup.value = true },
                    )
                }
            }
        }
    } else if (adMeta is AdvertisementMeta.SydatiaAd && adMeta.adImageUrl != null) {
        // Reached only when adImageUrl is non-null, so a SydatiaAd without an image URL draws
        // nothing.
        SydatiaAdBlock(
            modifier = modifier,
            adWidth = adSize.width.toInt(),
            adHeight = adSize.height.toInt(),
            adImageUrl = adMeta.adImageUrl!!,
            adLink = adMeta.adLink,
            onAdLoadFailed = { adLoadFailed?.invoke(adMeta) },
        )
    }
    // Both conditions must hold. Turning the flag off hides an open dialog, but debugAdsPopup
    // stays true, so the dialog returns if the flag is turned back on.
    if (debugAdsPopup.value && kitchenSinkActive.value) {
        SydatiaAlertDialog(
            title = stringResource(R.string.debug_popup_title).uppercase(),
            message = adInfoMessage(adMeta),
            onDismiss = { debugAdsPopup.value = false },
        )
    }
}

/**
 * Any non-Google ad gives an empty string. Targeting params follow the "Params" line, one per line
 * in the map's iteration order; for example, an entry key to value adds "key: value".
 */
fun adInfoMessage(adMeta: AdvertisementMeta): String = if (adMeta is AdvertisementMeta.GoogleAd) {
    var message = """Frequency: ${adMeta.frequency}
Width: ${adMeta.width}
Height: ${adMeta.height}
Type: ${adMeta.type}
Ad Unit: ${adMeta.adUnitId}
Params"""
    adMeta.targetingParams.forEach { message += "\n${it.key}: ${it.value}" }
    message
} else {
    ""
}

@Composable
fun GoogleAdBlock(
    modifier: Modifier = Modifier,
    adWidth: Int,
    adHeight: Int,
    adUnitId: String,
    trackingParams: Map<String, String> = mapOf(),
    onAdLoadFailed: () -> Unit = {},
    onViewDrawn: ((GoogleAdView) -> Unit)? = null,
) {
    // Starts true so the mask covers the slot before the first listener callback. Both success and
    // failure clear it.
    val adLoading = remember { mutableStateOf(true) }
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The factory runs once, so the listener keeps the onAdLoadFailed given at creation. The
        // update block runs after creation and on later recompositions, passing the view to
        // onViewDrawn each time.
        AndroidView(
            factory = { context ->
                GoogleAdView(
                    context = context,
                    adWidth = adWidth,
                    adHeight = adHeight,
                    adUnitId = adUnitId,
                    adListener = object : AdListener() {
                        override fun onAdLoaded() {
                            adLoading.value = false
                        }

                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            adLoading.value = false
                            // The mask is cleared before the caller is told, so a failed slot does
                            // not keep spinning.
                            onAdLoadFailed()
                        }
                    },
                    trackingParams = trackingParams,
                )
            },
            modifier = modifier,
            update = { onViewDrawn?.invoke(it) }
        )
        // Drawn after the AndroidView in the same Box, so the mask sits on top of the ad area,
        // sized as adWidth by adHeight in dp.
        if (adLoading.value) {
            ProgressMask(modifier.width(adWidth.dp).height(adHeight.dp))
        }
    }
}

@Composable
fun SydatiaAdBlock(
    modifier: Modifier = Modifier,
    adWidth: Int,
    adHeight: Int,
    adImageUrl: String,
    adLink: String?,
    onAdLoadFailed: (() -> Unit)? = null,
) {
    // Both dimensions go through pxToDp. The results size the layout via toDp and also the Coil
    // request below.
    val adWidthDp = adWidth.pxToDp()
    val adHeightDp = adHeight.pxToDp()
    val uriHandler = LocalUriHandler.current
    // An ad without a link is still shown, just not clickable.
    val sizedModifier = modifier.size(adWidthDp.toDp(), adHeightDp.toDp())
    val adModifier =
        if (adLink != null) sizedModifier.clickable { uriHandler.openUri(adLink) } else sizedModifier
    // The request uses the same converted values as the layout box.
    val adRequest = buildImageRequest(
        context = LocalContext.current,
        url = adImageUrl,
        size = CoilSize(adWidthDp, adHeightDp),
    )
    // Only errors are reported back. A successful load triggers no callback, and the image carries
    // no accessibility label.
    AsyncImage(
        model = adRequest,
        contentDescription = null,
        modifier = adModifier,
        onError = { onAdLoadFailed?.invoke() },
    )
}
