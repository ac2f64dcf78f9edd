package com.filescan.core.media.model

/**
 * A photo (type 1) or a video (type 2) on the device.
 */
class MediaItem(val path: String, val size: Long, val type: Int, var selected: Boolean = false)
