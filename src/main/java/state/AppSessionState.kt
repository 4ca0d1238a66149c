package state

/** The gap-filling screen's session while it is open (the screen keeps a reference to it only). */
object AppSessionState
