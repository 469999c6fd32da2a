package z4

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat

/** Bridge for an obfuscated name: ContextCompat's registerReceiver (flags 4 = not exported). */
object a_2 {
    @JvmStatic
    fun e(context: Context, receiver: BroadcastReceiver?, filter: IntentFilter, flags: Int) =
        ContextCompat.registerReceiver(context, receiver, filter, flags)
}
