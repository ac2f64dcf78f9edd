/*
 * Implements Transformer over non-null Any, so transform only takes an Emitter declared as
 * Emitter<Any>.
 */
package app.pipeline.step

import core.payload.Payload

class TransformStep04 : Transformer<Any> {
    override fun transform(emitter: Emitter<Any>, payload: Payload): Any {
        TODO("Not yet implemented")
    }
}
