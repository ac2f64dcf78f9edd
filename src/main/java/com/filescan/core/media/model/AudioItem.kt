package com.filescan.core.media.model

class AudioItem(val size: Long, var selected: Boolean = false)
