package app.pipeline.step

import core.payload.Payload

interface Transformer<T> {
    fun transform(emitter: Emitter<T>, payload: Payload): Any
}
