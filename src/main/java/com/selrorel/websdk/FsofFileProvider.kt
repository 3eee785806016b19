/*
 * Empty subclass of the AndroidX FileProvider, adding no behaviour.
 */
package com.selrorel.websdk

import androidx.core.content.FileProvider

internal class FsofFileProvider : FileProvider()
