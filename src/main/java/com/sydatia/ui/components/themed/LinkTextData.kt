/*
 * Holds a link substring, the value passed on tap, and its callback.
 */
package com.sydatia.ui.components.themed

data class LinkTextData(val text:String, val data:String, val onClick:(tag: String) -> Unit)
