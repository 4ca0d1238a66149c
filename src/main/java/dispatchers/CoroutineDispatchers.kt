package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Where background work of the YouTube screens runs.
 */
object CoroutineDispatchers {
    val background: CoroutineDispatcher = Dispatchers.IO
    val IO: CoroutineDispatcher = Dispatchers.IO
}
