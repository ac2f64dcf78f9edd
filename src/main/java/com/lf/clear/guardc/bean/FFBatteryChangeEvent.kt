package com.lf.clear.guardc.bean

class FFBatteryChangeEvent(val percent: Int)
