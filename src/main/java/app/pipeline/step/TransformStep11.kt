/*
 * Implements Transformer over Any?: transform receives an Emitter of nullable values plus the
 * Payload and returns non-null Any.
 */
package app.pipeline.step

import core.payload.Payload
import core.pipeline.model.Pipeline

class TransformStep11 : Transformer<Any?> {
    /**
     * Being lateinit, this must be set before first use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var owner: Pipeline

    @Suppress("PropertyName")
    lateinit var tr_PRIVATE: Array<Transformer<*>>

    override fun transform(emitter: Emitter<Any?>, payload: Payload): Any {
        TODO("Not yet implemented")
    }
}
