/*
 * Maps Realtime Database snapshots into model objects and builds an order-independent key from two
 * user IDs.
 */
package com.dortarix.english15000wordwithpicture.chatroomfirebase.util

import com.google.firebase.database.DataSnapshot

fun<T> wrapSnapshotToClass(
        className: Class<T>,
        snap: DataSnapshot
): T? {
    return snap.getValue(className)
}

fun<T> wrapSnapshotToArrayList(
        className: Class<T>,
        snap: DataSnapshot
): List<T> {
    val listResult = ArrayList<T>()
    // Children that map to null are skipped, so the list can be shorter than the snapshot's child
    // count.
    for(item in snap.children) {
        val itemModel = item.getValue(className)
        itemModel?.let {
            listResult.add(it)
        }
    }
    return listResult
}

fun convertTwoUserIDs(userID1: String, userID2: String): String {
    // ("a","b") and ("b","a") both yield "ba".
    return if(userID1 < userID2) {
        userID2 + userID1
    } else{
        userID1+userID2
    }
}
