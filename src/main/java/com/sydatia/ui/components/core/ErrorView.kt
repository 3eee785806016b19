/*
 * Renders a full-screen error state: a message and, only when a retry callback is given, a retry
 * button below it. ErrorView and ErrorViewAlt share the same padded box and column layout and
 * differ only in the text style and button variant they use. The preview drives ErrorView with a
 * long message and an empty retry lambda so that both text wrapping and the button show.
 */
package com.sydatia.ui.components.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.sydatia.R
import com.sydatia.ui.components.themed.SydatiaButton
import com.sydatia.ui.components.themed.SydatiaText

@Composable
fun ErrorView(errorMessage: String, onRetry: (() -> Unit)? = null) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(dimensionResource(R.dimen.space_xlarge)),
        contentAlignment = Alignment.TopStart
    ) {
        // Modifier.align(Center) overrides the Box's TopStart content alignment for this child, so
        // the column sits in the middle of the padded area.
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SydatiaText.HeadingH1(text = errorMessage, textAlign = TextAlign.Center)
            // The spacer and button are emitted only for a non-null onRetry; with null the view
            // shows the message alone.
            onRetry?.let {
                Spacer(Modifier.height(dimensionResource(R.dimen.space_large)))
                SydatiaButton.Surface(text = stringResource(R.string.general_retry), onClick = onRetry)
            }
        }
    }
}

/**
 * Same layout as ErrorView, but with paragraph text and the primary button style.
 */
@Composable
fun ErrorViewAlt(errorMessage: String, onRetry: (() -> Unit)? = null) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(dimensionResource(R.dimen.space_xlarge)),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SydatiaText.ParagraphP1(text = errorMessage, textAlign = TextAlign.Center)
            onRetry?.let {
                Spacer(Modifier.height(dimensionResource(R.dimen.space_large)))
                SydatiaButton.Primary(text = stringResource(R.string.general_retry), onClick = onRetry)
            }
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun Error_Preview() {
    ErrorView(
        "Something has gone wrong, here is an error with a really really long text to see how the text wrapping will look!",
        onRetry = {}
    )
}
