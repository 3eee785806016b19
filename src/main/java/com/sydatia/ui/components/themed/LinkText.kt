/*
 * Renders text with chosen substrings styled as tappable links. The text is split into plain and
 * link segments, and those segments are joined into an annotated string. Each link carries a
 * string annotation tagged with its own text. A tap offset is matched against those annotations to
 * pick which callback runs. The segment list built here is shared by the drawing step and the tap
 * handler.
 */
package com.sydatia.ui.components.themed

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import com.sydatia.R
import com.sydatia.commons.theme.defaultFontFamily
import com.sydatia.commons.theme.hindFontFamily
import com.sydatia.ui.extensions.textSizeResource
import com.sydatia.ui.theme.ThemeColor

@Composable
fun LinkText(
    text:String,
    highlights: List<LinkTextData>,
    textColor: Color,
    textSize: TextUnit = textSizeResource(id = R.dimen.text_medium),
    fontWeight: FontWeight? = FontWeight.Normal,
    fontType: FontType = FontType.HIND,
    modifier: Modifier
) {
    val font = when(fontType){
        FontType.RAJDHANI -> defaultFontFamily
        FontType.HIND ->  hindFontFamily
    }

    val list = mutableListOf<TextData>()
    if(highlights.isNotEmpty()){
        var start = 0
        // Each highlight is found by its first occurrence anywhere in the text, so highlights must
        // appear in list order without overlapping; for "Read terms and privacy" with "terms" then
        // "privacy" the segments are "Read ", "terms", " and ", "privacy".
        highlights.forEachIndexed { index, linkTextData ->
            val currentStart = text.indexOf(linkTextData.text)
            if(currentStart != -1){
                list.add(TextData(text = text.substring(start, currentStart)))
                list.add(
                    TextData(
                        text = linkTextData.text,
                        tag = "${linkTextData.text}_TAG",
                        data = linkTextData.data,
                        onClick = { linkTextData.onClick(it.item) }
                    )
                )
                start = currentStart + linkTextData.text.length
                // Text after the last highlight is added only once, at the end; in the example
                // start becomes 22, equal to the length, so no tail segment is added.
                if(index == highlights.lastIndex && start < text.length) list.add(
                    TextData(text = text.substring(start, text.length))
                )
            } else return // nothing is drawn if a highlight is missing from the text
        }
    }else{
        list.add(TextData(text))
    }

    val linkedText = buildAnnotatedString {
        list.forEach {
            // Only link segments have a tag and data; the annotation stores the data string, which
            // later reaches onClick as the range's item.
            if(it.tag != null && it.data != null){
                pushStringAnnotation(tag = it.tag, annotation = it.data)
                withStyle(
                    style = SpanStyle(
                        color = ThemeColor.linkTextOnLight,
                    )
                ){
                    append(it.text)
                }
                pop()
            } else {
                append(it.text)
            }
        }
    }

    ClickableText(
        text = linkedText,
        modifier = modifier,
        style = TextStyle(
            color = textColor,
            fontSize = textSize,
            fontWeight = fontWeight,
            fontFamily = font,
            textAlign = TextAlign.Start,

        ),
        onClick = { offset ->
            list.forEach {
                // Each link segment looks up its own tag at the tapped offset, and only an
                // annotation covering that offset matches, so a tap on plain text runs no
                // callback.
                if(it.tag != null && it.data != null){
                    linkedText.getStringAnnotations(tag = it.tag, start = offset, end = offset).firstOrNull()?.let { string ->
                        it.onClick?.invoke(string)
                    }
                }
            }
        }
    )
}

/**
 * One piece of the split text; plain pieces leave tag, data and onClick null.
 */
private data class TextData(
    val text:String,
    val tag:String? = null,
    val data:String? = null,
    val onClick:((AnnotatedString.Range<String>) -> Unit)? = null,
)
