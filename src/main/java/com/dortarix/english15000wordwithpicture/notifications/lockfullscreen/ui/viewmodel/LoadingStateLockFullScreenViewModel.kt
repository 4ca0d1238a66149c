/*
 * Plain enumeration of eight loading states, covering setup, errors, paging and charts.
 */
package com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.ui.viewmodel

enum class LoadingStateLockFullScreenViewModel {
    SETUP_MODEL,
    END_SETUP_MODEL,
    LOADING,
    ERROR,
    LOADED,
    LOAD_MORE,
    CHART_LOADED,
    REFRESH,
}
