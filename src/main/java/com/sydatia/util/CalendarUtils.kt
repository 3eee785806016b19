/*
 * Writes calendar data from a url into a cached events.ics file and asks the system to open it.
 * The work runs in a lifecycle coroutine on the IO dispatcher. FileManager supplies the directory,
 * the write and a content URI, which becomes an ACTION_VIEW intent pinned to the default handler
 * when one is found. Any exception is logged and reported with a toast.
 */
package com.sydatia.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.lifecycle.LifecycleCoroutineScope
import co.touchlab.kermit.Logger
import com.sydatia.R
import com.sydatia.commons.io.FileManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Returns the launched Job, which is cancelled with the lifecycle behind the given scope.
 */
fun Context.syncCalendarFile(
    url: String,
    lifecycleScope: LifecycleCoroutineScope,
    fileManager: FileManager
) = lifecycleScope.launch {
    withContext(Dispatchers.IO) {
        try {
            val outputDir = fileManager.createCacheDir("events")
            // The name is fixed, so every call targets the same cached path.
            val file = File(outputDir, "events.ics")

            fileManager.writeToFile(url, file)

            val contentUri = fileManager.getUri(file)
            val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension)

            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(contentUri, mime)

                // NEW_TASK lets the start work from a Context that is not an Activity, and
                // CLEAR_TASK only acts together with it. The read grant lets the receiving app
                // open the content URI.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            val defaultApplicationInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val flags = PackageManager.ResolveInfoFlags.of(0L)
                val resolved = packageManager.resolveActivity(intent, flags)?.activityInfo
                // The match is needed because resolveActivity can return an entry that is not one
                // of the handlers, such as the system chooser; in that case nothing is pinned.
                packageManager.queryIntentActivities(intent, flags).firstOrNull {
                    it.activityInfo.packageName == resolved?.packageName && it.activityInfo.name == resolved?.name
                }?.activityInfo
            } else {
                val resolved = packageManager.resolveActivity(intent, 0)?.activityInfo
                packageManager.queryIntentActivities(intent, 0).firstOrNull {
                    it.activityInfo.packageName == resolved?.packageName && it.activityInfo.name == resolved?.name
                }?.activityInfo
            }

            // With no matching activity startActivity throws, and the catch reports it with the toast.
            // Pinning the default handler opens that app directly; without one the system asks.
            if (defaultApplicationInfo != null) {
                intent.component = ComponentName.createRelative(
                    defaultApplicationInfo.packageName,
                    defaultApplicationInfo.name
                )
            }

            startActivity(intent)
        } catch (e: Exception) {
            Logger.e(e.toString(), e)
            // Toasts are shown from the main thread.
            withContext(Dispatchers.Main) {
                Toast.makeText(
                    applicationContext,
                    R.string.error_importing_events,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
