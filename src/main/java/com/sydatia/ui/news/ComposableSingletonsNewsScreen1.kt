/*
 * Draws a surface-colored column that starts the related-news part of a lazy list. It stacks a
 * large gap, a divider and then the related-news header from top to bottom, aligned to the start.
 */
package com.sydatia.ui.news

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.sydatia.R
import com.sydatia.ui.components.core.SydatiaDivider
import com.sydatia.ui.extensions.height
import com.sydatia.ui.theme.ThemeColor

public object ComposableSingletonsNewsScreen1 {
  @Composable
  public operator fun invoke(item: LazyItemScope) {
    Column(
      modifier = Modifier.background(ThemeColor.surface),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // The height comes from a dimension resource, which leaves a gap above the divider.
      Spacer(modifier = Modifier.height(R.dimen.space_large))
      SydatiaDivider()
      RelatedNewsHeader()
    }
  }
}
