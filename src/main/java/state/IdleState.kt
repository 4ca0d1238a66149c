package state

/**
 * The study-style screen's state while it waits for a choice.
 */
object IdleState
