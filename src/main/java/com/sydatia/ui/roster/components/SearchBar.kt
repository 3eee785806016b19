/*
 * Draws a full-width search bar of fixed height: a themed text field with a leading icon, then a
 * divider. The caller owns the text; the field shows `searchText` and reports each edit through
 * `onTextChange`, so it changes only when the caller passes the new value back. When `isEnabled`
 * is false, the field ignores input and the column sends taps to `onClick` instead.
 */
package com.sydatia.ui.roster.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.sydatia.R
import com.sydatia.ui.components.core.SydatiaDivider
import com.sydatia.ui.components.themed.SydatiaIcon
import com.sydatia.ui.extensions.themedDefaults
import com.sydatia.ui.theme.ThemeColor

/**
 * With every default, the bar shows empty text and ignores edits. Because it stays enabled,
 * `onClick` is never attached.
 */
@Composable
fun SearchBar(
    searchText: String = "",
    onTextChange: (String) -> Unit = {},
    @DrawableRes leadingIconRes: Int = R.drawable.ic_search,
    isEnabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    Column(
        modifier = Modifier
            .height(dimensionResource(id = R.dimen.roster_search_height))
            .fillMaxWidth()
            .background(ThemeColor.background)
            // Taps are only handled by the bar itself while the text field is disabled
            .let { if (!isEnabled) it.clickable(onClick = onClick) else it },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TextField(
            value = searchText,
            onValueChange = onTextChange,
            modifier = Modifier.weight(1f),
            enabled = isEnabled,
            label = { Text(text = "Search") },
            leadingIcon = {
                SydatiaIcon(
                    size = dimensionResource(id = R.dimen.icon_small),
                    drawableRes = leadingIconRes,
                    tint = ThemeColor.primaryOnShade
                )
            },
            colors = TextFieldDefaults.themedDefaults(Color.Transparent)
        )
        SydatiaDivider()
    }
}

@Preview
@Composable
fun SearchBar_Preview() {
    // Renders the enabled, empty bar with the default search icon.
    SearchBar(searchText = "", onTextChange = {})
}
