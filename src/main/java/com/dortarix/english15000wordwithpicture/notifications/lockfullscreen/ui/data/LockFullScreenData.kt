/*
 * One stored lock-screen word: a row of the DBLockFullScreenData table.
 */
package com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.ui.data

/**
 * A plain mutable holder that Model.loadAllData fills from one row. id is 0 until read from the
 * table, and examples and images come from newline-joined text columns.
 */
class LockFullScreenData {
    var id: Int = 0
    var word: String? = null
    var partOfSpeech: String? = null
    var translate: String? = null
    var ipaEnUs: String? = null
    var ipaEnUK: String? = null
    var audioEnUs: String? = null
    var audioEnUk: String? = null
    var description: String? = null
    var examples: Array<String>? = null
    var images: Array<String>? = null
}
