package states

/**
 * A YouTube list's state while nothing is being loaded.
 */
object IdleState
