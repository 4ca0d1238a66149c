/*
 * Stand-in for com.google.firebase.ktx.Firebase: the receiver of the storage, database and
 * remoteConfig extensions of the local Firebase replacements in stubs/.
 */
package com.google.firebase.ktx

object Firebase
