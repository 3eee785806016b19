/*
 * Holds one statistic as a title, a result text and an optional caption.
 */
package com.sydatia.shared.domain.history.model

data class GameStat(val title: String, val result: String, val caption: String?)
