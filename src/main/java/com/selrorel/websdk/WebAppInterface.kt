/*
 * Lets page JavaScript share a file: sendFile decodes the base64 payload into the cache directory,
 * exposes it through a FileProvider URI and opens the system share chooser.
 */
package com.selrorel.websdk

import android.content.Context
import android.content.Intent
import android.util.Base64
import android.webkit.JavascriptInterface
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream

internal class WebAppInterface(private val context: Context) {

    @JavascriptInterface
    fun sendFile(fileContent: String, fileName: String, mimeType: String) {
        // Any failure is logged rather than thrown back to JavaScript.
        kotlin.runCatching {
            log("Share: called sendFile(fileName = $fileName, mimeType = $mimeType)")
            val file = createTempFileFromContent(fileContent, fileName)

            shareFile(context, file, mimeType)
        }.onFailure {
            FsofSdk.logError(it, "Can't share the file '$fileName' with mimeType = $mimeType")
        }
    }

    // Decodes a base64 data URL payload into a file in the cache directory
    fun createTempFileFromContent(fileContent: String, fileName: String): File {
        // Keeps the text after the first comma, dropping a data URL header; without a comma
        // indexOf gives -1, so the whole string is decoded.
        val content = fileContent.substring(fileContent.indexOf(',') + 1)
        val byteArray = Base64.decode(content, Base64.DEFAULT)
        // Only the last path segment of the name is used, keeping the file inside cacheDir; an
        // existing file of that name is overwritten.
        val file = File(context.cacheDir, File(fileName).name)
        FileOutputStream(file).use { output -> output.write(byteArray) }
        return file
    }

    fun shareFile(context: Context, file: File, mimeType: String) {
        val providerAuthority = getFileProviderAuthority(context)
        val fileUri = FileProvider.getUriForFile(context, providerAuthority, file)
        log("Trying to share file from providerAuthority = $providerAuthority, fileUri = $fileUri ...")

        val intentShareFile = Intent(Intent.ACTION_SEND).apply {
            type = mimeType
            putExtra(Intent.EXTRA_STREAM, fileUri)
            // Lets the receiving app read the content URI.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
        context.startActivity(Intent.createChooser(intentShareFile, "Share file using"))
    }

    fun log(message: String) = FsofSdk.log(message)
}
