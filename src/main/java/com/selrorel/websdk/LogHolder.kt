/*
 * Keeps timestamped log lines in memory; with a positive sizeLimit each append trims the text to
 * its last sizeLimit characters, and zero means no limit.
 */
package com.selrorel.websdk

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class LogHolder(private val sizeLimit: Int = 0) {

    private var builder: StringBuffer = StringBuffer()
    private val simpleDateFormat = SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.US)

    fun append(text: String) {
        builder.append(simpleDateFormat.format(Date()))
        builder.append(" : ")
        builder.append(text)
        builder.append("\n")
        if (sizeLimit > 0 && builder.length > sizeLimit) {
            // Keep only the last sizeLimit characters
            val logs = getLogs()
            clear()
            // With sizeLimit 100 and 130 characters, the first 30 are dropped, so the oldest line
            // may be cut mid-text.
            builder.append(logs.substring(logs.length - sizeLimit))
        }
    }

    fun getLogs(): String = builder.toString()

    fun clear() {
        builder.setLength(0)
    }
}
