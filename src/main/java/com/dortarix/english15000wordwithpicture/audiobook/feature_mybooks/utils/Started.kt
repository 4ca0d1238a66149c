/*
 * Singleton state carrying no data, used as a distinct marker value.
 */
package com.dortarix.english15000wordwithpicture.audiobook.feature_mybooks.utils

object Started: RequestStatus()
