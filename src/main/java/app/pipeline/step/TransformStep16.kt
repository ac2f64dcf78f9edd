/*
 * Implements Transformer over Long, so transform only takes an Emitter declared as Emitter<Long>.
 */
package app.pipeline.step

import core.payload.Payload

class TransformStep16 : Transformer<Long> {
    override fun transform(emitter: Emitter<Long>, payload: Payload): Any {
        TODO("Not yet implemented")
    }
}
