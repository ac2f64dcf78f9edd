package com.lf.clear.guardc.bean

class PhoneOptimizeListBean(val phoneOptimizeIcon: Int, val phoneOptimizeTitle: String, val phoneOptimizeMessage: String)
