/*
 * Two font choices for themed text: HIND and RAJDHANI.
 */
package com.sydatia.ui.components.themed

enum class FontType {
    HIND,
    RAJDHANI,
}
