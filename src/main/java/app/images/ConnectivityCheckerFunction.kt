/*
 * Chooses the connectivity checker: a NetworkConnectivityChecker when a ConnectivityManager exists
 * and ACCESS_NETWORK_STATE is granted, and NorvaTraStep.DEFAULT otherwise. The shared instance is
 * the initializer that NetworkFetcherFactory runs once.
 */
package app.images

import android.content.Context
import android.net.ConnectivityManager
import app.permissions.PermissionCompat

class ConnectivityCheckerFunction : (Context) -> NorvaTraStep {

    override fun invoke(context: Context): NorvaTraStep {
        val applicationContext = context.applicationContext
        val connectivityManager = applicationContext.getSystemService(ConnectivityManager::class.java)
        if (connectivityManager != null &&
            PermissionCompat.checkSelfPermission(applicationContext, "android.permission.ACCESS_NETWORK_STATE") == 0
        ) {
            // An exception from the constructor also falls back to DEFAULT.
            try {
                return NetworkConnectivityChecker(connectivityManager)
            } catch (e: Exception) {
                // Fall back to the default checker below.
            }
        }
        return NorvaTraStep.DEFAULT
    }

    companion object {
        val instance = ConnectivityCheckerFunction()
    }
}
