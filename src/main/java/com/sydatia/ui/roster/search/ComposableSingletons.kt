/*
 * Provides a shared composable lambda that shows the roster_search_recent string, uppercased, as a
 * small primary subheading padded by space_medium.
 */
package com.sydatia.ui.roster.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.sydatia.R
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.extensions.padding

public object ComposableSingletons {
  /**
   * Typed as a LazyItemScope extension, so it fits lazy list item content directly.
   */
  internal val `lambda-1`: @Composable() (LazyItemScope.() -> Unit) = {
    SydatiaText.SubheadingPrimarySmall(
      modifier = Modifier.padding(R.dimen.space_medium),
      text = stringResource(R.string.roster_search_recent).uppercase(),
    )
  }

}
