package com.sydatia.ui.roster.detail

import android.util.Patterns
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import com.sydatia.commons.theme.defaultFontFamily
import com.sydatia.commons.theme.hindFontFamily
import com.sydatia.ui.components.themed.FontType
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.components.themed.getTypeProps

/**
 * The style's text with each web address in it drawn as a link that opens it; without linkify it is
 * the plain style.
 */
@Composable
operator fun SydatiaText.invoke(text: String, linkify: Boolean) {
    if (!linkify) return invoke(text = text)
    val props = getTypeProps(this)
    val linked = buildAnnotatedString {
        var start = 0
        val matcher = Patterns.WEB_URL.matcher(text)
        while (matcher.find()) {
            append(text.substring(start, matcher.start()))
            val url = matcher.group()
            val target = if (url.contains("://")) url else "https://$url"
            withLink(LinkAnnotation.Url(target)) { append(url) }
            start = matcher.end()
        }
        append(text.substring(start))
    }
    Text(
        text = linked,
        color = LocalContentColor.current,
        fontSize = props.textSize,
        fontWeight = props.fontWeight,
        fontFamily = if (props.fontType == FontType.HIND) hindFontFamily else defaultFontFamily,
    )
}
