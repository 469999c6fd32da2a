/*
 * Answers whether any network known to the connectivity service declares internet capability,
 * stopping at the first one that does.
 */
package app.build

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.connectivity.ConnectivityMonitor

class NetworkAvailability(private val context: Context) : ConnectivityMonitor {

    override fun isNetworkAvailable(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        return connectivityManager.allNetworks.any { network ->
            val ncm = connectivityManager.getNetworkCapabilities(network) ?: return@any false
            ncm.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }

    }

}
