/*
 * Reacts to the connectivity-change broadcast by reading the current network state and handing it
 * to the base class. The filter and onReceive match the same action, and each matching broadcast
 * reads a fresh state from ConnectivityManager through NetworkStateHelper before
 * notifyNetworkState.
 */
package network2

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import executor.MainThreadExecutor
import logging.Logger

class ConnectivityReceiver(context: Context, executor: MainThreadExecutor) : BaseReceiver(context, executor) {
    val connectivityManager: ConnectivityManager = appContext.getSystemService("connectivity") as ConnectivityManager

    override fun getNetworkState(): NetworkState {
        return NetworkStateHelper.getNetworkState(connectivityManager)
    }

    override val intentFilter: IntentFilter
        get() {
            return IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        }

    override fun onReceive(intent: Intent) {
        // Intents with any other action are ignored.
        if (intent.action == "android.net.conn.CONNECTIVITY_CHANGE") {
            Logger.get().debug(NetworkStateHelper.TAG, "Network broadcast received")
            notifyNetworkState(getNetworkState())
        }
    }
}
