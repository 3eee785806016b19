/*
 * Turns a url and social media type into a direction and queues it for the UI.
 * launchExternalContent picks the direction with PackageUtils and sends it into a channel, and
 * observeExternalContentDirections exposes that channel as a flow.
 */
package com.sydatia.util

import android.content.Intent
import android.net.Uri
import com.sydatia.shared.domain.base.model.SocialMediaType
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class ExternalContentLauncher(
    private val packageUtils: PackageUtils
) {
    /**
     * With an unlimited buffer, send never suspends, and directions wait here until they are
     * collected.
     */
    private val contentDirections = Channel<ExternalContentDirection>(Channel.UNLIMITED, BufferOverflow.SUSPEND)

    fun observeExternalContentDirections(): Flow<ExternalContentDirection> {
        // receiveAsFlow hands each element to only one collector, so several collectors split the
        // directions between them.
        return contentDirections.receiveAsFlow()
    }

    suspend fun launchExternalContent(url: String, type: SocialMediaType) {
        contentDirections.send(getExternalContentDirection(url, type))
    }

    private fun getExternalContentDirection(
        url: String,
        type: SocialMediaType
    ): ExternalContentDirection {
        val packageName = packageUtils.mapComponentTypeToPackageName(type)
        // The url becomes a VIEW intent only when the mapped package is installed; otherwise it is
        // passed on unchanged.
        return if (packageUtils.isAppInstalled(packageName)) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            // Pinned only when that app has an activity for this link; the callers start the
            // intent unguarded, and a pinned app without a matching filter would throw.
            if (packageUtils.canOpen(intent, packageName)) intent.setPackage(packageName)

            ExternalContentDirection.ExternalApp(intent = intent)

        } else {
            ExternalContentDirection.HttpLink(url = url)
        }
    }
}
