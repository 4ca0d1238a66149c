/*
 * Holds two string lists, topic categories and topic IDs; both must be present when decoding.
 */
package com.google.android.youtube.common.youtube.domain.model.channel

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TopicDetails(
    val topicCategories: List<String>,
    val topicIds: List<String>
)
