package com.filescan.core.media.model

import android.graphics.drawable.Drawable

/**
 * An APK file on the device; icon is null until one is known.
 */
class InstallPkgItem(val name: String, val path: String, val size: Long, val icon: Drawable? = null, var selected: Boolean = false)
