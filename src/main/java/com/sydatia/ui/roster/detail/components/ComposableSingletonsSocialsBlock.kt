package com.sydatia.ui.roster.detail.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import com.sydatia.R
import com.sydatia.ui.components.themed.SydatiaIcon
import com.sydatia.ui.theme.ThemeColor

// "More socials" icon shown inside the circular box of the socials block
internal val lambda_1: @Composable BoxScope.() -> Unit = {
    SydatiaIcon(
        drawableRes = R.drawable.ic_more,
        size = dimensionResource(R.dimen.personnel_details_more_social_icon),
        tint = ThemeColor.onPrimary
    )
}
