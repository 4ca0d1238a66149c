/*
 * Names the three states the progress timer reports through LiveData.
 */
package com.dortarix.english15000wordwithpicture.profiles.progress.model

sealed class TimerState {
    object Start: TimerState()
    object Stop: TimerState()
    object Paused: TimerState()
}
