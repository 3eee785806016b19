/*
 * Reports network availability to the shared NetworkConnectivityManager. registerListener first
 * pushes the current state, then requests an internet-capable Wi-Fi or cellular network and pushes
 * true or false as networks become available or are lost. unregisterListener releases the callback
 * that registerListener stored.
 */
package com.sydatia.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import com.sydatia.commons.extensions.getConnectivityManager
import com.sydatia.shared.core.NetworkConnectivityManager

/**
 * Watches Android network availability and reports changes to the [NetworkConnectivityManager]
 */
class NetworkConnectivityUtil (
    context: Context,
    private val networkConnectivityManager: NetworkConnectivityManager
) {

    private val androidConnectivityManager = context.applicationContext.getConnectivityManager()
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    fun registerListener() {
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()

        // The current state is sent before the callback is registered, so listeners get a value
        // even if no matching network ever appears.
        networkConnectivityManager.notify(isNetworkAvailable())

        // Only the newest callback is kept in this field, so call unregisterListener before
        // registering again.
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                networkConnectivityManager.notify(true)
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                networkConnectivityManager.notify(false)
            }
        }

        androidConnectivityManager.requestNetwork(networkRequest, networkCallback!!)
    }

    /**
     * Checks only the active network's transport type (cellular, ethernet or Wi-Fi), not whether
     * it reaches the internet; with no active network or no capabilities it returns false.
     */
    fun isNetworkAvailable(): Boolean {
        androidConnectivityManager.activeNetwork?.let {
            androidConnectivityManager.getNetworkCapabilities(it)?.let {
                if (it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                    it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
                    return true
            }
        }
        return false
    }

    fun unregisterListener() {
        // After the first call the field is null, so later calls do nothing.
        if (networkCallback != null)  {
            androidConnectivityManager.unregisterNetworkCallback(networkCallback!!)
            networkCallback = null
        }
    }
}
