/*
 * Gives repositories one shared accessor for network status, as a Variable holding Event-wrapped
 * NetworkState values, which IMetadataRepository inherits.
 */
package com.dortarix.english15000wordwithpicture.feature.book_details.domain.repository

import com.dortarix.english15000wordwithpicture.common.base.extension.Event
import com.dortarix.english15000wordwithpicture.common.base.extension.Variable
import com.dortarix.english15000wordwithpicture.feature.book_details.utils.NetworkState

interface IBaseRepository {

    fun networkResponse(): Variable<Event<NetworkState>>
}
