package com.lf.clear.guardc.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class FFFinishBean(val itemId: Int, override val itemType: Int) : MultiItemEntity
