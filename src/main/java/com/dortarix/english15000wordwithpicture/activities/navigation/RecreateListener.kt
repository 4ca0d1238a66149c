/*
 * Callback a host implements so it can be told to recreate itself.
 */
package com.dortarix.english15000wordwithpicture.activities.navigation

interface RecreateListener {
    fun onRecreate()
}
