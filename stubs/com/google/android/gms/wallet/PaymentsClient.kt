// Stand-in for Google Pay's client in Play services Wallet (not served here). Google Pay cannot be
// had here, so the stand-in is never ready to pay: isReadyToPay answers false.
package com.google.android.gms.wallet

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class PaymentsClient internal constructor(val context: Context) {
    fun isReadyToPay(request: IsReadyToPayRequest): Task<Boolean> = Tasks.forResult(false)
}

/** What a Google Pay payment would be made with (the JSON of the allowed payment methods). */
class IsReadyToPayRequest private constructor(val json: String) {
    companion object {
        @JvmStatic
        fun fromJson(json: String) = IsReadyToPayRequest(json)
    }
}

object Wallet {
    @JvmStatic
    fun getPaymentsClient(context: Context): PaymentsClient = PaymentsClient(context)
}
