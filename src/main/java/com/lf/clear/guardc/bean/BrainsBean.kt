package com.lf.clear.guardc.bean

class BrainsBean(val content: String, val answer: String)
