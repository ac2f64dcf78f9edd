package com.lf.clear.guardc.ui.home

import com.lf.clear.guardc.ui.base.FFTitleFragment

class SafeSpeedFreagment : FFTitleFragment("安全测速")
