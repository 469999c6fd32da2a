package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.double
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.util.UUID

/**
 * Sample orders (orderapi.OrderApi). Collection "orders": OrderDetailsResponse objects plus "status"
 * (OPEN, SUBMITTED) and "authId". An order is priced from collection "samples": each line costs its
 * sample's base price; peel-and-stick samples cost 3.50 each (an adjustment of 0.45) when the order
 * holds four or more. An order with peel-and-stick samples is submitted only with a payment
 * authorisation (authId); every submit needs an App Check token. Collection "paintPerks": the
 * orders joined to the paint-perks program.
 */
object OrdersHandler : Api {
    private const val ORDERS = "orders"
    private const val BULK_ADJUSTMENT = 0.45

    override fun register(router: Router, store: Store) {
        router.post("colorsamples/orders") { req ->
            val requested = req.json().jsonObject["lineItems"]?.jsonArray.orEmpty()
            val lines = requested.map { line ->
                val sku = line.field("sku") ?: return@post Response.error(400, "INVALID_SKU")
                val sample = store.find("samples") { it.field("sku") == sku } ?: return@post Response.error(400, "INVALID_SKU $sku")
                sample to line.jsonObject.getValue("quantity").jsonPrimitive.int
            }
            val peelAndStick = lines.filter { it.first.field("itemType") == "PS" }.sumOf { it.second }
            val orderId = 1001 + store.all(ORDERS).size
            val order = buildJsonObject {
                put("orderId", orderId)
                put("userId", orderId)
                put("clientToken", UUID.randomUUID().toString())
                put("lineItems", JsonArray(lines.map { (sample, quantity) ->
                    val ps = sample.field("itemType") == "PS"
                    buildJsonObject {
                        put("sku", sample.field("sku"))
                        put("quantity", quantity)
                        put("skuType", sample.field("itemType"))
                        put("colorNumber", sample.field("color"))
                        put("price", sample.jsonObject.getValue("basePrice").jsonPrimitive.double * quantity)
                        put("totalAdjustment", if (ps && peelAndStick >= 4) BULK_ADJUSTMENT * quantity else 0.0)
                        put("active", true)
                    }
                }))
                put("status", "OPEN")
            }
            store.add(ORDERS, order)
            Response.json(order)
        }

        router.post("colorsamples/orders/{orderId}") { req ->
            val id = req.params["orderId"]
            val order = store.find(ORDERS) { it.field("orderId") == id } ?: return@post Response.error(404, "no order $id")
            val address = req.json().jsonObject
            val postal = address["postal"]?.jsonPrimitive?.content.orEmpty()
            val state = address["state"]?.jsonPrimitive?.content.orEmpty()
            if (postal.isBlank() || state.isBlank()) return@post Response.error(400, "INVALID_ADDRESS")
            val updated = JsonObject(order.jsonObject + address.filterKeys { it in ADDRESS_FIELDS })
            store.put(ORDERS, updated) { it.field("orderId") == id }
            Response.json(updated)
        }

        router.post("colorsamples/orders/mobile/{orderId}/submit") { req ->
            if (req.headers["x-firebase-appcheck"].isNullOrBlank()) return@post Response.error(401, "INVALID_APP_CHECK")
            val id = req.params["orderId"]
            val order = store.find(ORDERS) { it.field("orderId") == id } ?: return@post Response.error(404, "no order $id")
            if (order.field("status") == "SUBMITTED") return@post Response.error(400, "ALREADY_SUBMITTED")
            val authId = req.json().field("authId").orEmpty()
            val paid = order.jsonObject["lineItems"]?.jsonArray.orEmpty().none { it.field("skuType") == "PS" }
            if (!paid && authId.isBlank()) return@post Response.error(400, "PAYMENT_NOT_AUTHORISED")
            store.put(ORDERS, JsonObject(order.jsonObject + mapOf("status" to JsonPrimitive("SUBMITTED"), "authId" to JsonPrimitive(authId)))) {
                it.field("orderId") == id
            }
            Response(200, "")
        }

        router.post("colorsamples/accounts/paint-perks") { req ->
            val orderId = req.json().field("orderId") ?: return@post Response.error(400, "no order id")
            store.put("paintPerks", buildJsonObject { put("orderId", orderId) }) { it.field("orderId") == orderId }
            Response(200, "")
        }

        router.get("colorsamples/accounts/paint-perks/match") { req ->
            val orderId = req.query["orderId"]
            val submitted = store.find(ORDERS) { it.field("orderId") == orderId }?.field("status") == "SUBMITTED"
            Response.json(buildJsonObject { put("status", submitted) })
        }
    }

    private val ADDRESS_FIELDS = setOf("firstName", "lastName", "email", "address1", "address2", "city", "state", "postal", "country")
}
