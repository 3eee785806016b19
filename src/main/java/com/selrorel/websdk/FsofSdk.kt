/*
 * Process-wide singleton that launches FsofSdkActivity and gathers log text. log and logError
 * append to a LogHolder and forward to optional listeners, and write to Logcat only when debugMode
 * is set.
 */
package com.selrorel.websdk

import android.content.Context
import android.content.Intent
import android.util.Log

object FsofSdk {
    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as an application context, start
     * the activity.
     */
    fun start15SOF(context: Context, partnerUrl: String, debugMode: Boolean = false) {
        this.debugMode = debugMode
        val intent = Intent(context, FsofSdkActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(FsofSdkActivity.PARTNER_URL_KEY, partnerUrl)

        context.startActivity(intent)
    }

    val logs: String get() = logHolder.getLogs()
    private val logHolder = LogHolder(MAX_LOGS_SIZE_BYTES)
    var logsListener: ((String) -> Unit)? = null
    var errorsListener: ((Throwable?, String) -> Unit)? = null
    var debugMode = false

    /**
     * 1024 * 1024 gives 1,048,576, the byte limit passed to LogHolder.
     */
    private const val MAX_LOGS_SIZE_BYTES = 1024 * 1024
    private const val errorPrefix = "===> ERROR: "

    fun log(text: String) {
        if (debugMode) {
            Log.d("FsofSdk", text)
        }
        logHolder.append(text)
        logsListener?.invoke(text)
    }

    fun logError(e: Throwable?, text: String) {
        if (debugMode) {
            Log.e("FsofSdk", text, e)
        }
        // The stack trace goes in parentheses and the caller's text in brackets, while
        // errorsListener gets the raw Throwable and text instead of this string.
        val message = errorPrefix + "(" + Log.getStackTraceString(e) + "), [" + text + "]"
        logHolder.append(message)
        logsListener?.invoke(message)
        errorsListener?.invoke(e, text)
    }

}
