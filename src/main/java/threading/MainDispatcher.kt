package threading

import kotlinx.coroutines.Dispatchers

/**
 * The main thread's dispatcher, for what a screen shows.
 */
object MainDispatcher {
    val dispatcher = Dispatchers.Main
}
