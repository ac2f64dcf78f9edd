package com.lf.clear.guardc.config

/**
 * The home screen's figures while the app runs: rubbish size in MB and memory percent in use.
 */
class FFAC private constructor() {
    private var rubbishSize = 0.0
    private var memoryPercent = 0

    fun getRubbishSize() = rubbishSize

    fun setRubbishSize(size: Double) {
        rubbishSize = size
    }

    fun getMemoryPercent() = memoryPercent

    fun setMemoryPercent(percent: Int) {
        memoryPercent = percent
    }

    companion object {
        private val instance = FFAC()

        fun getInstance() = instance
    }
}
