package com.lf.clear.guardc.ui.mulcall

import com.lf.clear.guardc.ui.base.FFTitleFragment

class MulCallFragment : FFTitleFragment("模拟来电")
