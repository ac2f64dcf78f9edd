/*
 * Implements Transformer for nullable values; transform takes an Emitter<Any?> with the Payload
 * and returns non-null Any.
 */
package app.pipeline.step

import core.payload.Payload

class TransformStep06 : Transformer<Any?> {
    override fun transform(emitter: Emitter<Any?>, payload: Payload): Any {
        TODO("Not yet implemented")
    }
}
