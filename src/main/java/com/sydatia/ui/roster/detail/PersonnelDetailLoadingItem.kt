/*
 * Renders a progress mask, padded on all sides by the keyline_1 dimension resource, as one lazy
 * list item.
 */
package com.sydatia.ui.roster.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.sydatia.R
import com.sydatia.ui.components.core.ProgressMask

/**
 * The LazyItemScope receiver means this can only be called inside a lazy list item block.
 */
@Composable
fun LazyItemScope.PersonnelDetailLoadingItem() {
    ProgressMask(
        modifier = Modifier.padding(dimensionResource(R.dimen.keyline_1))
    )
}
