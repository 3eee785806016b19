/*
 * Schedule event that carries an optional trigger string, which may be null.
 */
package com.sydatia.shared.core

interface TvScheduleEvent {
    val trigger: String?
}
