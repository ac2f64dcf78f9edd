package com.lf.clear.guardc.ui.mine

import com.lf.clear.guardc.ui.base.FFPageActivity

class FeedbackActivityFF : FFPageActivity("意见反馈")
