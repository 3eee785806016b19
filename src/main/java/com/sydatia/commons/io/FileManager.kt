/*
 * Copies a URL's content into a file, creates subdirectories of the app cache directory, and turns
 * files into content URIs through FileProvider so other apps can read them.
 */
package com.sydatia.commons.io

import android.content.Context
import android.net.Uri

import androidx.core.content.FileProvider

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.nio.channels.Channels

class FileManager(private val context: Context) {
    companion object {
        const val EVENT_DIR = "events"
        const val PROVIDER_SUFFIX = ".provider"
        const val TEAM_EVENTS_CALENDAR_FILE = "events.ics"
    }

    private fun File.createDir(name: String): File = File(this, name).also { if (!it.exists()) it.mkdirs() }

    @Throws(IOException::class)
    fun writeToFile(dataUrl: String, destFile: File) {
        // use closes both channels even when the copy throws. FileOutputStream truncates destFile,
        // writing starts at offset 0, and Long.MAX_VALUE is only an upper bound, not a known
        // length.
        Channels.newChannel(URL(dataUrl).openStream()).use { readableByteChannel ->
            FileOutputStream(destFile).use { outputStream ->
                outputStream
                    .channel
                    .transferFrom(readableByteChannel, 0, Long.MAX_VALUE)
            }
        }
    }

    fun createCacheDir(directoryName: String): File = context.cacheDir.createDir(directoryName)

    /**
     * The file must lie under a path declared for this authority in the provider's configuration,
     * otherwise FileProvider throws IllegalArgumentException.
     */
    fun getUri(file: File): Uri =
        FileProvider.getUriForFile(
            context,
            "com.sidearmsports.umichigan.provider",
            file
        )
}
