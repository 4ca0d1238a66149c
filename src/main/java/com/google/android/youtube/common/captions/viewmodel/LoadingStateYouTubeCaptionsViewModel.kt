/*
 * Lists seven loading states, from model setup through error and loaded to load-more and refresh.
 */
package com.google.android.youtube.common.captions.viewmodel

enum class LoadingStateYouTubeCaptionsViewModel {
    SETUP_MODEL,
    END_SETUP_MODEL,
    LOADING,
    ERROR,
    LOADED,
    LOAD_MORE,
    REFRESH,
}
