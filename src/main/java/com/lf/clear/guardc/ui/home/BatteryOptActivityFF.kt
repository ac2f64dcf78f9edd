package com.lf.clear.guardc.ui.home

import com.lf.clear.guardc.ui.base.FFPageActivity

class BatteryOptActivityFF : FFPageActivity("电池修复")
