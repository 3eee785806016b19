/*
 * Shows one sport as a toggle list row with a star icon. A tap on the star always calls
 * onToggleFavorite with the sport's id. A tap on the row does the same unless isCellClickable is
 * false. The star only changes color when the caller passes a sport with an updated isSelected.
 */
package com.sydatia.ui.components.core

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.sydatia.R
import com.sydatia.commons.extensions.drawableRes
import com.sydatia.shared.presentation.base.model.SportUiModel
import com.sydatia.ui.extensions.textSizeResource
import com.sydatia.ui.theme.ThemeColor

@Composable
fun SportListItem(
    modifier: Modifier = Modifier,
    sport: SportUiModel,
    onToggleFavorite: (String) -> Unit,
    isCellClickable: Boolean = true
) {
    SmallToggleListItem(
        modifier = if (isCellClickable) modifier.clickable {
            onToggleFavorite(sport.id)
        } else modifier,
        icon = sport.icon.drawableRes,
        name = sport.name,
        color = ThemeColor.safe,
        textSize = textSizeResource(id = R.dimen.text_normal_plus),
        toggle = {
            SydatiaIcon(
                resId = R.drawable.ic_star,
                contentDescription = stringResource(id = R.string.content_desc_favorite),
                onClick = { onToggleFavorite(sport.id) },
                tintColor = if(sport.isSelected)  ThemeColor.starred else ThemeColor.border,
            )
        }
    )
}
