/*
 * Emits an empty spacer as a lazy-list item. Its only size comes from padding on one side, taken
 * from a dimension resource.
 */
package com.sydatia.ui.news

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.sydatia.R
import com.sydatia.ui.extensions.padding

public object ComposableSingletonsNewsScreen2 {
  @Composable
  public operator fun invoke(item: LazyItemScope) {
    // Only the last padding side is set.
    Spacer(modifier = Modifier.padding(null, null, null, R.dimen.space_xxxxlarge))
  }
}
