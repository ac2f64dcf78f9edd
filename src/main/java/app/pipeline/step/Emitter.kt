package app.pipeline.step

import core.payload.Payload

interface Emitter<T> {
    fun emit(value: T, payload: Payload): Any
}
