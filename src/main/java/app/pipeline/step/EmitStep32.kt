/*
 * Implements Emitter over non-null Any, so Kotlin rejects a null value passed to emit at compile
 * time.
 */
package app.pipeline.step

import core.payload.Payload

class EmitStep32 : Emitter<Any> {
    override fun emit(value: Any, payload: Payload): Any {
        TODO("Not yet implemented")
    }
}
