package he

/**
 * What the YouTube module's callbacks and suspend functions hand back: they return no value, so
 * this is Kotlin's Unit under the name the callers use.
 */
typealias InsertResult = Unit
