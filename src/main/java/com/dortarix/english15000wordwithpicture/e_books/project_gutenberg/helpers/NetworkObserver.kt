/*
 * Turns ConnectivityManager's default-network callbacks into a Flow of connection statuses. Each
 * collection registers its own callback and unregisters it when collection ends.
 * distinctUntilChanged drops any status that equals the previous one.
 */
package com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.helpers

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class NetworkObserver(context: Context) {

    enum class Status { Available, Unavailable, Losing, Lost }

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    fun observe(): Flow<Status> = callbackFlow {

        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                // trySend does not suspend inside the system callback; if the channel is full or
                // closed, the status is dropped instead of blocking.
                trySend(Status.Available)
            }

            override fun onLosing(network: Network, maxMsToLive: Int) {
                super.onLosing(network, maxMsToLive)
                trySend(Status.Losing)
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                trySend(Status.Lost)
            }

            override fun onUnavailable() {
                super.onUnavailable()
                trySend(Status.Unavailable)
            }
        }
        connectivityManager.registerDefaultNetworkCallback(callback)
        // Suspends until the collector stops, then unregisters, so no callback stays registered
        // after a cancelled collection.
        awaitClose{connectivityManager.unregisterNetworkCallback(callback)}
    }.distinctUntilChanged()
}
