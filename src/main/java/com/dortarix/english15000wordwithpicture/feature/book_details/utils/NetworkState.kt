/*
 * State of a repository's web request.
 */
package com.dortarix.english15000wordwithpicture.feature.book_details.utils

enum class NetworkState { LOADING, LOADED, FAILED }
