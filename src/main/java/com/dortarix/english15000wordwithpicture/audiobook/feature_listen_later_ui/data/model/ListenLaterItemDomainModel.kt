/*
 * A book on the listen-later list: its archive identifier, title, author, total play time in
 * seconds and when it was added.
 */
package com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.data.model

data class ListenLaterItemDomainModel(
    val identifier: String,
    val title: String,
    val author: String,
    val playtime: Long,
    val timeStamp: Long,
)
