package session

/** The guess screen's layout mode: one state for the app's session, held by the screen as it is. */
object AppSessionState
