/*
 * No-op callback: calling it returns Unit and changes nothing.
 */
package com.sydatia.ui.schedule

private class LoadFailedPreviewAction : () -> Unit {
    override operator fun invoke() = Unit
}
