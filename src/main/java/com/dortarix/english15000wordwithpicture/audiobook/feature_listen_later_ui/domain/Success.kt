/*
 * The only RequestStatus state that carries a payload: the listen-later items a request produced.
 */
package com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.domain

import com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.data.model.ListenLaterItemDomainModel

/**
 * As a data class, two results are equal when their lists hold equal items.
 */
data class Success(
    val list: List<ListenLaterItemDomainModel>
) : RequestStatus()
