/*
 * Turns a URL and social type callback into a coroutine launch, so the suspending launcher runs in
 * the given scope. Each call starts a new coroutine and returns without waiting for it to finish.
 */
package com.sydatia.ui.media.tabhost

import com.sydatia.shared.domain.base.model.SocialMediaType
import com.sydatia.util.ExternalContentLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ExternalContentOpener(
    private val scope: CoroutineScope,
    private val launcher: ExternalContentLauncher,
) : (String, SocialMediaType) -> Unit {
    override fun invoke(url: String, socialType: SocialMediaType) {
        scope.launch { launcher.launchExternalContent(url, socialType) }
    }
}
