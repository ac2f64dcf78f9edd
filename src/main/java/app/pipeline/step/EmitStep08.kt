/*
 * Implements Emitter over Any?: emit takes a possibly null value plus the Payload and returns
 * non-null Any.
 */
package app.pipeline.step

import core.payload.Payload

class EmitStep08 : Emitter<Any?> {
    override fun emit(value: Any?, payload: Payload): Any {
        TODO("Not yet implemented")
    }
}
