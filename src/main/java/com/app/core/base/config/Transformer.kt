package com.app.core.base.config

/**
 * Whether the user's agreement stands; it does until withdrawn.
 */
object Transformer {
    @Volatile
    private var allowed = true

    fun setAllowed(allowed: Boolean) {
        this.allowed = allowed
    }

    fun isAllowed() = allowed
}
