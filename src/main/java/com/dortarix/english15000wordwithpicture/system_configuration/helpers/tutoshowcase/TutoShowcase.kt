/*
 * Holds a Listener type that is told when a showcase is dismissed.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.tutoshowcase

interface TutoShowcase {
    interface Listener {
        fun onDismissed()
    }
}
