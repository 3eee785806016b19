/*
 * Draws text in the app's type styles with Jetpack Compose. Each SydatiaText style gets its
 * weight, size and font from getTypeProps and passes them to the SydatiaText composable. That
 * composable picks a font family and dims disabled text. It then either draws a Compose Text,
 * optionally with web addresses made into links, or hands the string to HtmlView, which shows it
 * in a WebView styled with the same font. TabNavigationText and the button overload of the enum
 * take this same path.
 */
package com.sydatia.ui.components.themed

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.util.Patterns
import android.webkit.WebView
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.annotation.DimenRes
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.viewinterop.AndroidView
import com.sydatia.R
import com.sydatia.commons.theme.defaultFontFamily
import com.sydatia.commons.theme.hindFontFamily
import com.sydatia.ui.extensions.textSizeResource
import com.sydatia.ui.theme.ThemeColor
import java.util.Locale

/**
 * The factory creates and configures the WebView. The update block builds a whole page from
 * htmlText and fontType each time it runs and reloads it, so every run replaces the previous
 * content rather than adding to it.
 */
@Composable
@SuppressLint("UnusedBoxWithConstraintsScope")
fun HtmlView(htmlText: String, fontType: FontType) {
    BoxWithConstraints {
        AndroidView(
            factory = { context ->
                val newWebView = WebView(context)
                if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                    WebView.setWebContentsDebuggingEnabled(true)
                }
                newWebView.settings.javaScriptEnabled = true
                newWebView.settings.mediaPlaybackRequiresUserGesture = true
                newWebView.settings.domStorageEnabled = true
                newWebView.settings.userAgentString =
                    "Mozilla/5.0 (Linux; Android 10; Mobile; rv:68.0) Gecko/68.0 Firefox/68.0"
                newWebView
            },
            update = { newWebView ->
                val customFontFamily = when (fontType) {
                    // Both whens must cover every FontType, so a new FontType value stops this
                    // compiling until it has a font name and a font path resource.
                    FontType.RAJDHANI -> newWebView.resources.getString(R.string.font_rajdhani)
                    FontType.HIND -> newWebView.resources.getString(R.string.font_hind)
                }
                val fontUrl = when (fontType) {
                    FontType.RAJDHANI -> newWebView.resources.getString(R.string.font_rajdhani_path)
                    FontType.HIND -> newWebView.resources.getString(R.string.font_hind_path)
                }
                val myCss =
                    "<head><style type='text/css'>@font-face { font-family: $customFontFamily; src: url('$fontUrl'); } " +
                            "body { font-family: $customFontFamily; } " +
                            "table { width: 100% !important; }" +
                            "</style></head>"
                val html = "<html>$myCss <body>$htmlText</body></html>"
                newWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
            },
            modifier = Modifier
                .fillMaxSize()
        )
    }
}

/**
 * The type styles of the design system. Each style is also a composable: SydatiaText.HeadingH2(text = …)
 * draws the text with the style's weight, size and font (getTypeProps).
 */
enum class SydatiaText {
    Epic, Hero, TitleActive, TitleInactive,
    HeadingH1, HeadingH2, HeadingH3, HeadingH4,
    SubheadingPrimary, SubheadingPrimarySmall, SubheadingSecondary,
    ParagraphP1, ParagraphP2Bold, ParagraphP2Regular, ParagraphP3Bold, ParagraphP3Regular,
    CaptionC1, CaptionC2, LabelL2, InputText, Hint, Button, ButtonB3, Error;

    /**
     * Callers name the colour, alignment and size either way (color or textColor, alignment or
     * textAlign, fontSize or textSize); the second name takes the first one's value by default.
     * A size given here replaces the style's own size.
     */
    @Composable
    operator fun invoke(
        modifier: Modifier = Modifier,
        text: String,
        color: Color = LocalContentColor.current,
        textColor: Color = color,
        alignment: TextAlign? = null,
        textAlign: TextAlign? = alignment,
        fontSize: TextUnit? = null,
        textSize: TextUnit? = fontSize,
        maxLines: Int = Int.MAX_VALUE,
        isEnabled: Boolean = true,
        isHtml: Boolean = false,
        linkify: Boolean = false,
    ) {
        // A size passed as fontSize or textSize wins only when non-null, e.g. HeadingH2(text = t,
        // textSize = 20.sp) draws at 20sp while weight and font still come from the style's props.
        val props = getTypeProps(this)
        SydatiaText(
            modifier,
            text = text,
            fontWeight = props.fontWeight,
            textSize = textSize ?: props.textSize,
            isEnabled = isEnabled,
            fontType = props.fontType,
            textColor = textColor,
            maxLines = maxLines,
            isHtmlContent = isHtml,
            textAlign = textAlign,
            linkify = linkify,
        )
    }

    /**
     * The label of a button: its colour defaults to the button style's, and fontSize is a dimen resource.
     */
    @Composable
    operator fun invoke(
        modifier: Modifier = Modifier,
        text: String,
        style: SydatiaButton,
        textColor: Color = style.defaultColor,
        isEnabled: Boolean = true,
        @DimenRes fontSize: Int? = null,
    ) = invoke(
        modifier,
        text = text,
        textColor = textColor,
        isEnabled = isEnabled,
        textSize = fontSize?.let { textSizeResource(it) },
    )
}

/**
 * Maps each button style to a theme colour: Primary and Alt use onPrimary, Secondary and Surface
 * use safe, Outline uses background; the when must stay exhaustive to compile.
 */
@Composable
fun getDefaultColor(button: SydatiaButton): Color {
    return when (button) {
        SydatiaButton.Primary -> ThemeColor.onPrimary
        SydatiaButton.Secondary -> ThemeColor.safe
        SydatiaButton.Outline -> ThemeColor.background
        SydatiaButton.Alt -> ThemeColor.onPrimary
        SydatiaButton.Surface -> ThemeColor.safe
    }
}

/**
 * Text for navigation tabs: upper-cased, single line, bold when selected.
 * Font and text size come from the design system's type props.
 */
@Composable
fun TabNavigationText(
    modifier: Modifier = Modifier,
    text: String,
    isSelected: Boolean = false,
    color: Color = ThemeColor.onPrimary,
    inactiveColor: Color = ThemeColor.onPrimary,
    textStyle: SydatiaText,
) {
    // Only size and font come from the props; the weight is replaced by the selection state, and
    // the text is upper-cased with Locale.ROOT so the device's locale cannot change the case
    // mapping.
    val textProps: TypeProps = getTypeProps(textStyle)
    val textColor = if (isSelected) color else inactiveColor

    SydatiaText(
        modifier,
        text = text.uppercase(Locale.ROOT),
        textColor = textColor,
        textSize = textProps.textSize,
        fontType = textProps.fontType,
        maxLines = 1,
        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
    )
}

/**
 * Every other text composable in this file ends here; it turns the style inputs into a font family
 * and an effective colour before choosing how to draw.
 */
@Composable
fun SydatiaText(
    modifier: Modifier = Modifier,
    text: String,
    fontWeight: FontWeight = FontWeight.Normal,
    textSize: TextUnit = textSizeResource(id = R.dimen.text_normal),
    isEnabled: Boolean = true,
    fontType: FontType = FontType.RAJDHANI,
    textColor: Color,
    maxLines: Int = Int.MAX_VALUE,
    isHtmlContent: Boolean = false,
    textAlign: TextAlign? = null,
    linkify: Boolean = false
) {
    val fontFamily: FontFamily = when (fontType) {
        FontType.HIND -> hindFontFamily
        FontType.RAJDHANI -> defaultFontFamily
    }
    // The alpha is replaced, not multiplied: any colour, opaque or already translucent, is drawn
    // at alpha 0.4 when disabled.
    val textColorByRule = if (isEnabled) {
        textColor
    } else {
        textColor.copy(alpha = .4F)
    }

    // On the HTML path only the text and fontType are used; colour, size, weight, maxLines,
    // alignment, linkify and the modifier have no effect on what the WebView shows.
    if (isHtmlContent) {
        HtmlView(htmlText = text, fontType = fontType)
    } else {
        // Text longer than maxLines ends in an ellipsis; with the default Int.MAX_VALUE there is
        // no line cap.
        Text(
            text = if (linkify) linkified(text) else AnnotatedString(text),
            color = textColorByRule,
            fontSize = textSize,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            maxLines = maxLines,
            textAlign = textAlign,
            overflow = TextOverflow.Ellipsis,
            modifier = modifier
        )
    }
}

/** The text with each web address in it as a link that opens it. */
private fun linkified(text: String): AnnotatedString = buildAnnotatedString {
    // start marks where the last match ended, so the plain text between matches is appended
    // unchanged before each link.
    var start = 0
    val matcher = Patterns.WEB_URL.matcher(text)
    while (matcher.find()) {
        append(text.substring(start, matcher.start()))
        val url = matcher.group()
        withLink(LinkAnnotation.Url(if (url.contains("://")) url else "https://$url")) { append(url) }
        start = matcher.end()
    }
    // Appends whatever follows the last match; with no match the whole text is appended once, and
    // empty text gives an empty string.
    append(text.substring(start))
}
