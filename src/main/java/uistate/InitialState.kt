package uistate

/**
 * A YouTube screen's state before anything is loaded.
 */
object InitialState
