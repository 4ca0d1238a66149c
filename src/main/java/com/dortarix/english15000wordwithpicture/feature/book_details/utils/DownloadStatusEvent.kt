/*
 * Status of a track download; PROGRESS carries its percent.
 */
package com.dortarix.english15000wordwithpicture.feature.book_details.utils

sealed class DownloadStatusEvent
