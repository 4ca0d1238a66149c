/*
 * Singleton state carrying no data, unlike Success, which holds a list.
 */
package com.dortarix.english15000wordwithpicture.audiobook.feature_mybooks.utils

object Empty: RequestStatus()
