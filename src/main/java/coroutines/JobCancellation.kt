package coroutines

import kotlinx.coroutines.Job

/**
 * Stops a running request.
 */
object JobCancellation {
    fun cancel(job: Job) = job.cancel()
}
