/*
 * One Klaxon parser that RetrieveTopicSaved and TopicElements use to parse JSON.
 */
package com.dortarix.english15000wordwithpicture.database

import com.beust.klaxon.Klaxon

val klaxon = Klaxon()
