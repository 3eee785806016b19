/*
 * Holds one prebuilt composable for a box scope that centers a row inside the box, with a play
 * icon followed by a fixed podcast label. Both items are centered along the row and vertically.
 */
package com.sydatia.ui.components.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.sydatia.R

internal object ComposableSingletonsTabPill {
  val lambda1: @Composable BoxScope.() -> Unit =
    @Composable {
      Row(
        modifier = Modifier.align(Alignment.Center),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
      ) {
        // A null content description marks the icon as decorative, so accessibility services read
        // only the text beside it.
        Image(painterResource(R.drawable.ic_play), null)
        Text("PODCAST")
      }
    }
}
