package com.lf.clear.guardc.bean

class FFPhotoAlbumBean(val path: String, var isChoose: Boolean)
