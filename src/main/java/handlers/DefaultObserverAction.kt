package handlers

/** The captions' loading state: the guess screen shows its result through the captions themselves. */
class DefaultObserverAction(private val code: Int) : (Any?) -> Unit {
    override fun invoke(state: Any?) {}
}
