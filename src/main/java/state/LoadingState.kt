package state

/**
 * The study-style screen's state while it looks up the video's caption file.
 */
object LoadingState
