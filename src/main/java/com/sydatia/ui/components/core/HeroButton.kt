/*
 * Holds a button's text and icon as integers, plus a url string.
 */
package com.sydatia.ui.components.core

data class HeroButton(val text: Int, val icon: Int, val url: String)
