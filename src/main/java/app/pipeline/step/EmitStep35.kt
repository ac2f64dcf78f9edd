/*
 * Implements Emitter over Any?, accepting null in emit while declaring a non-null Any result.
 */
package app.pipeline.step

import core.payload.Payload

class EmitStep35 : Emitter<Any?> {
    override fun emit(value: Any?, payload: Payload): Any {
        TODO("Not yet implemented")
    }
}
