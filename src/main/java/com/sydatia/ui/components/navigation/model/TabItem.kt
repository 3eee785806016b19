/*
 * Pairs a tab's string id and text with a route of a TabRoute subtype; equality compares all
 * three.
 */
package com.sydatia.ui.components.navigation.model

data class TabItem<T : TabRoute>(
    val id: String,
    val text: String,
    val route: T,
)
