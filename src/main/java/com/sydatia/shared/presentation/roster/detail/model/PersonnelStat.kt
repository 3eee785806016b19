/*
 * One titled stat, with its value held as a string.
 */
package com.sydatia.shared.presentation.roster.detail.model

data class PersonnelStat(val title: String, val value: String)
