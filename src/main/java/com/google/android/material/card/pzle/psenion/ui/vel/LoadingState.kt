/*
 * Three-valued status for a load: in progress, finished, or failed.
 */
package com.google.android.material.card.pzle.psenion.ui.vel

enum class LoadingState {
    LOADING,
    LOADED,
    ERROR
}
