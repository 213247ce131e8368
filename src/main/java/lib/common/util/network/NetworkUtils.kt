package lib.common.util.network

import android.content.Context
import android.net.ConnectivityManager

/**
 * Whether the device has a connected network right now.
 */
object NetworkUtils {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
