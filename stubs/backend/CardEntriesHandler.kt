package backend

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import java.util.Base64
import java.util.UUID

/**
 * The payment service's card-entry sessions (paymentapi.CardEntryApi): a session for an order that
 * exists, with a payment-order id (polId). Collection "paymentSessions": the sessions opened. The
 * card itself is paid on Adyen's side, which the app reaches through its stand-in.
 */
object CardEntriesHandler : Api {
    override fun register(router: Router, store: Store) {
        router.get("colorsamples/payment/mobile/entries/cardentries") { req ->
            val orderId = req.query["orderId"]
            store.find("orders") { it.field("orderId") == orderId } ?: return@get Response.error(404, "no order $orderId")
            val session = buildJsonObject {
                put("merchantAccount", "EvdarexSamples")
                put("reference", "order-$orderId")
                put("id", "CS" + UUID.randomUUID().toString().replace("-", "").uppercase())
                put("sessionData", Base64.getEncoder().encodeToString(UUID.randomUUID().toString().toByteArray()))
                putJsonObject("metadata") { put("polId", "POL-" + UUID.randomUUID()) }
                putJsonObject("amount") {
                    put("currency", req.query["currencyCode"] ?: "USD")
                    put("amount", req.query["monetaryAmount"] ?: "0")
                }
                put("returnUrl", req.query["responseUrl"] ?: "")
            }
            store.add("paymentSessions", session)
            Response.json(session)
        }
    }
}
