/*
 * The sealed root of request states, so a when over its subclasses can be exhaustive.
 */
package com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.domain

sealed class RequestStatus
