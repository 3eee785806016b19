/*
 * A popUpTo block that sets inclusive to false, so the destination popped up to stays on the back
 * stack.
 */
package com.sydatia.ui.main

import androidx.navigation.PopUpToBuilder

internal val PopUpToInclusiveOff: (PopUpToBuilder) -> Unit = { popUpTo ->
    popUpTo.inclusive = false
}
