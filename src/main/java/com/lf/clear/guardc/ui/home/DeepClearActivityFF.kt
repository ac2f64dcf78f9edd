package com.lf.clear.guardc.ui.home

import com.lf.clear.guardc.ui.base.FFPageActivity

class DeepClearActivityFF : FFPageActivity("深度清理")
