/*
 * Three-valued status for a load: in progress, finished, or failed.
 */
package com.google.android.material.canvas.gswd.pesenion.ui.vel

enum class LoadingState {
    LOADING,
    LOADED,
    ERROR
}
