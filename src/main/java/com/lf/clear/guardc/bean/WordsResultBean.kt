package com.lf.clear.guardc.bean

class WordsResultBean(var words: String)
