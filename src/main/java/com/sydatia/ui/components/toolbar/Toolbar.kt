/*
 * Builds the app's top bars in Compose. Image and ExpandedImage both draw through the private
 * LogoBar, which puts a back button or leading slot at the start, the logo in the centre and a
 * trailing Row at the end. ExpandedImage stacks that bar above a header that animates away while
 * collapsed. SmallText is a separate Row with an optional back button, a one-line title and
 * actions, and SmallTextAndIcon fits a single icon into SmallText's actions slot.
 */
package com.sydatia.ui.components.toolbar

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.Image as ComposeImage

import com.sydatia.R
import com.sydatia.shared.domain.config.model.ad.AdvertisementMeta
import com.sydatia.ui.components.core.AdBlock
import com.sydatia.ui.components.core.SydatiaIconButton
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.theme.ThemeColor

/**
 * The app's top bars. Image shows the app logo, ExpandedImage the logo bar over a header that
 * collapses, SmallText a title, SmallTextAndIcon a title with one icon at the end.
 */
object Toolbar {

    /**
     * The logo bar: the back arrow (when onBackClick is given) or leadingContent at the start, the
     * action blocks and the ad of adMetaData at the end.
     */
    @Composable
    fun Image(
        modifier: Modifier = Modifier,
        onBackClick: (() -> Unit)? = null,
        adMetaData: AdvertisementMeta? = null,
        leadingContent: (@Composable RowScope.() -> Unit)? = null,
        actionBlock: (@Composable () -> Unit)? = null,
        filterActionBlock: (@Composable () -> Unit)? = null,
    ) = LogoBar(modifier, ThemeColor.primary, onBackClick, leadingContent) {
        // Trailing items appear left to right in this order, and each absent block is skipped.
        actionBlock?.invoke()
        filterActionBlock?.invoke()
        adMetaData?.let { AdBlock(adMeta = it) }
    }

    /**
     * The logo bar over a header (content) that hides while isCollapsed. Without onBackClick the
     * back arrow presses the system back; showBackButton = false leaves it out.
     */
    @Composable
    fun ExpandedImage(
        modifier: Modifier = Modifier,
        onBackClick: (() -> Unit)? = null,
        showBackButton: Boolean = true,
        isCollapsed: Boolean = false,
        isTransparent: Boolean = false,
        content: (@Composable () -> Unit)? = null,
    ) {
        val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        // Branch order matters: showBackButton = false drops the button even when onBackClick is
        // passed, and an explicit onBackClick beats the system dispatcher. With neither a callback
        // nor a dispatcher owner in the composition, LogoBar gets null and shows no back button.
        val backAction = when {
            !showBackButton -> null
            onBackClick != null -> ToolbarBackAction(onBackClick)
            dispatcher != null -> ToolbarBackAction { dispatcher.onBackPressed() }
            else -> null
        }
        // The same colour paints the Column and the inner LogoBar, so a transparent toolbar leaves
        // both the bar and the header unpainted.
        val background = if (isTransparent) ThemeColor.transparent else ThemeColor.primary
        Column(modifier.fillMaxWidth().background(background)) {
            // The caller's modifier already sits on the Column, so the bar gets a fresh Modifier
            // and no leading or trailing content.
            LogoBar(Modifier, background, backAction, null) {}
            // Toggling isCollapsed animates the header in or out while the logo bar above it stays
            // put.
            AnimatedVisibility(visible = !isCollapsed) {
                ToolbarCollapsableContent(content)()
            }
        }
    }

    /**
     * A bar with the back arrow (when onBackClick is given), the title and the actions at the end.
     */
    @Composable
    fun SmallText(
        modifier: Modifier = Modifier,
        title: String? = null,
        onBackClick: (() -> Unit)? = null,
        actions: (@Composable RowScope.() -> Unit)? = null,
    ) = Row(
        modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.toolbar_smaller_size))
            .background(ThemeColor.primary),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Without a callback no back button is composed, and the title starts the row.
        if (onBackClick != null) {
            SydatiaIconButton(tintColor = ThemeColor.onPrimary, onClick = ToolbarBackAction(onBackClick))
        }
        // weight(1f) gives the title all the space left after the back button and actions, which
        // pins the actions to the end. The space_large start inset is requested only when no back
        // button comes before the title, and a null title shows as an empty string.
        SydatiaText.HeadingH2(
            modifier = Modifier
                .weight(1f)
                .padding(start = if (onBackClick == null) R.dimen.space_large else null),
            text = title.orEmpty(),
            color = ThemeColor.onPrimary,
            maxLines = 1,
        )
        // Actions run in this Row's scope, so they can use RowScope modifiers such as weight.
        actions?.invoke(this)
    }

    /**
     * SmallText with a single icon (rightIcon) at the end.
     */
    @Composable
    fun SmallTextAndIcon(
        modifier: Modifier = Modifier,
        title: String? = null,
        onBackClick: (() -> Unit)? = null,
        rightIcon: (@Composable () -> Unit)? = null,
    ) = SmallText(modifier, title, onBackClick, rightIcon?.let { icon -> { icon() } })

    /**
     * A Box of toolbar_standard_size height that aligns its children to the start, centre and end
     * on their own, so the logo stays centred whatever the side slots hold.
     */
    @Composable
    private fun LogoBar(
        modifier: Modifier,
        background: Color,
        onBackClick: (() -> Unit)?,
        leadingContent: (@Composable RowScope.() -> Unit)?,
        trailingContent: @Composable RowScope.() -> Unit,
    ) = Box(
        modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.toolbar_standard_size))
            .background(background),
    ) {
        Row(Modifier.align(Alignment.CenterStart), verticalAlignment = Alignment.CenterVertically) {
            // A back callback takes precedence over leadingContent, and if both are null the start
            // Row stays empty.
            when {
                onBackClick != null ->
                    SydatiaIconButton(tintColor = ThemeColor.onPrimary, onClick = onBackClick)
                leadingContent != null -> leadingContent()
            }
        }
        ComposeImage(
            painter = painterResource(R.drawable.ic_in_app_logo),
            contentDescription = stringResource(R.string.app_name),
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxHeight()
                .padding(vertical = R.dimen.space),
        )
        // trailingContent is passed straight in as this Row's content, which is why callers get a
        // RowScope.
        Row(
            Modifier
                .align(Alignment.CenterEnd)
                .padding(end = R.dimen.toolbar_end_padding),
            verticalAlignment = Alignment.CenterVertically,
            content = trailingContent,
        )
    }
}

/**
 * Passes an empty back callback so the preview shows the back button.
 */
@Preview
@Composable
fun TextToolbar_Preview() {
    Toolbar.SmallTextAndIcon(onBackClick = {}, title = "Text")
}
