/*
 * A RequestStatus state with no data, held as one shared object.
 */
package com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.domain

object Started : RequestStatus()
