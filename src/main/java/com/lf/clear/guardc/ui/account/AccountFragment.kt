package com.lf.clear.guardc.ui.account

import com.lf.clear.guardc.ui.base.FFTitleFragment

class AccountFragment : FFTitleFragment("记账")
