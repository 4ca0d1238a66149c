/*
 * A no-argument function object whose invoke does nothing at all.
 */
package com.dortarix.english15000wordwithpicture.activities.topic_vocabulary

private object ShareAppNoOpCallback : () -> Unit {
    override fun invoke() {

    }
}
