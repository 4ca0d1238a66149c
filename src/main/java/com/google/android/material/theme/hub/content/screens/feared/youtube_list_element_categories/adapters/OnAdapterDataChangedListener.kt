/*
 * Declares a callback that adapters use to report that their data set has changed.
 */
package com.google.android.material.theme.hub.content.screens.feared.youtube_list_element_categories.adapters

interface OnAdapterDataChangedListener {

    /**
     * Dataset değiştiğinde tetiklenir.
     */
    fun onDataChanged()
}
