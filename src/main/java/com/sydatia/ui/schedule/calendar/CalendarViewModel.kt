/*
 * Extends the calendar view model with queuing an ICS download through the system DownloadManager,
 * showing a notification while it runs.
 */
package com.sydatia.ui.schedule.calendar

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import com.sydatia.shared.core.ViewModel
import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.data.local.StringResource
import com.sydatia.shared.presentation.schedule.calendar.CalendarContract
import java.io.File

class CalendarViewModel(
    override val store: CalendarContract.Store,
    private val downloadManager: DownloadManager,
    private val stringResolver: StringResolver
) : ViewModel<CalendarContract.State, CalendarContract.Action, CalendarContract.SideEffect>() {
    fun downloadCalendarIcs(url: String, path: String, icsFileName: String): Long {
        // Deletes any existing file at path first, but the request saves to the public Downloads
        // directory under icsFileName, not to path.
        File(path).also { file -> file.takeIf { it.exists() }?.delete() }
        // Returns the DownloadManager id of the queued request, which can be used to query or
        // cancel it.
        return downloadManager.enqueue(
            DownloadManager.Request(Uri.parse(url))
                .setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    icsFileName
                )
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                .setDescription(stringResolver.resolve(StringResource("calendar_download")))
        )
    }
}
