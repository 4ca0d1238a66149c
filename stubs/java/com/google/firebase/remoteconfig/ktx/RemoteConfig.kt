/* Stand-in for the firebase-config-ktx extensions (not served here), over the local replacement. */
package com.google.firebase.remoteconfig.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()

/**
 * The class's own get shadows this extension here; in the library, which has no member get, this
 * extension forwards to getValue.
 */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
operator fun FirebaseRemoteConfig.get(key: String): FirebaseRemoteConfigValue = this.get(key)

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()
