package thresholds

/** Fixed thresholds of the captions screen. */
object ThresholdConfig {
    private var prepared = false

    fun prepare() {
        prepared = true
    }

    fun opThreshold(): Float = 0.0005f

    fun nearbyFeatures(): Int = 3
}
