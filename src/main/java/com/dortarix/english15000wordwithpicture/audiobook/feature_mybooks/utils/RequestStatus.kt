/*
 * Sealed load state for book lists; its only forms are Empty, Started and Success.
 */
package com.dortarix.english15000wordwithpicture.audiobook.feature_mybooks.utils

sealed class RequestStatus
