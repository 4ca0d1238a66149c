/*
 * Plain enumeration of four loading states, with no behavior attached.
 */
package com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.ui.viewmodel

enum class LoadingStateKnowledgeMapLockFullScreen {
    LOADING,
    LOADED,
    LOAD_MORE,
    REFRESH,
}
