/*
 * Bundles several unrelated behaviors in one class, with type choosing the branch in
 * getConfigValue, fromJson and toJson. Config reads use types 24 to 28, each returning a fixed
 * Kotlin type, and the companion holds a preset instance for each. JSON conversion maps types 7,
 * 15 and 17 to session-cancel, issuer and card-parameter models, and any other type to
 * AnalyticsSetupResponse. The remaining methods ignore type: they compare versions, filter push
 * events, build a flag value and lazily create the shared PushClient. The companion adds static
 * helpers for URIs, gesture handlers and view hit tests.
 */
package app.json

import android.content.Context
import android.net.Uri
import android.view.View
import app.data.JsonObject2
import app.events.EventDispatcher
import app.flags.ApiResultHandler
import app.flags.FlagValueProvider
import app.gesture.GestureHandler
import app.jsonutils.OptHelpers
import app.jsonutils.parseObjectOrNull
import app.jsonutils.serializeOrNull
import app.jsonutils.toJsonArray
import app.jsonutils.toStringList
import app.measurement.PaymentMethodConverter
import app.model.ModelSerializer
import app.model.SerializableModel
import app.result.DefaultResult
import app.storage.Database
import app.support.util.EventBus
import app.support.util.PushClient
import app.validation.Validator
import app.version.VersionCompareResult
import app.version.VersionComparer
import app.version.VersionSource
import com.adyen.checkout.components.core.Issuer
import com.adyen.checkout.components.core.internal.data.model.AnalyticsSetupResponse
import com.adyen.checkout.core.exception.ModelSerializationException
import com.adyen.checkout.googlepay.BillingAddressParameters
import com.adyen.checkout.googlepay.internal.data.model.CardParameters
import com.adyen.checkout.sessions.core.internal.data.model.SessionCancelOrderResponse
import com.google.android.gms.internal.measurement.a7
import com.google.android.gms.internal.measurement.c7_2
import com.google.android.gms.internal.measurement.n8_2
import com.google.android.gms.internal.measurement.p8_2
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.o_2
import org.json.JSONException
import org.json.JSONObject
import sql.PushFilter
import sql.PushState

/**
 * Handles JSON serialization of checkout models, config values, version selection and push filtering.
 */
class MultiTypeHandler(
    @JvmField val type: Int,
) : FlagValueProvider,
    ApiResultHandler,
    VersionComparer,
    ModelSerializer,
    Validator,
    PushFilter,
    PaymentMethodConverter {
    /**
     * Returns a new empty list on every call, whatever type is.
     */
    override fun create() = ArrayList<Any>()

    /**
     * Each branch calls get() on a v0 field before reading: type 24 uses n8_2.v0 and the others
     * use a7.v0. The cast on the b() result throws ClassCastException on a mismatch. Any type
     * outside 24 to 28 takes the String? branch.
     */
    override fun getConfigValue(): Any? =
        when (type) {
            24 -> {
                n8_2.v0.get()
                p8_2.c.b() as Boolean
            }
            25 -> {
                a7.v0.get()
                c7_2.N.b() as String?
            }
            26 -> {
                a7.v0.get()
                c7_2.f0.b() as Long
            }
            27 -> {
                a7.v0.get()
                c7_2.m.b() as Long
            }
            // Narrows the Long with toInt(), which keeps only the low 32 bits, so 4294967297
            // becomes 1.
            28 -> {
                a7.v0.get()
                (c7_2.q.b() as Long).toInt()
            }
            else -> {
                a7.v0.get()
                c7_2.b0.b() as String?
            }
        }

    /**
     * The lock is the class-wide monitor, so the check-then-create below is serialized across
     * all handler instances.
     */
    fun getSharedInstance(): PushClient = synchronized(MultiTypeHandler::class.java) {
        // The client is created only while PushClient.instance is null, so every later call
        // returns the first client. The !! below relies on that assignment happening inside the
        // same lock.
        if (PushClient.instance == null) {
            PushClient.instance = PushClient(
                Database.getInstance(EventBus.getApplicationContext()),
                com.google.firebase.messaging.v_2(),
            )
        }
        PushClient.instance!!
    }

    companion object {
        @JvmField
        var sInstance: MultiTypeHandler? = null

        /**
         * Preset handlers for getConfigValue: 24 gives Boolean, 25 gives String?, 26 and 27 give
         * Long, 28 gives Int, and 29 reaches the else branch for String?.
         */
        @JvmField
        val BooleanSetting: MultiTypeHandler = MultiTypeHandler(24)

        @JvmField
        val StringSetting: MultiTypeHandler = MultiTypeHandler(25)

        @JvmField
        val LONG_SETTING: MultiTypeHandler = MultiTypeHandler(26)

        @JvmField
        val LONG_SETTING_ALT: MultiTypeHandler = MultiTypeHandler(27)

        @JvmField
        val INT_SETTING: MultiTypeHandler = MultiTypeHandler(28)

        @JvmField
        val defaultSetting: MultiTypeHandler = MultiTypeHandler(29)

        @JvmStatic
        fun truncateUri(uri: Uri): String {
            // URIs longer than 30 characters keep their first 30 plus an ellipsis, 33 characters
            // in all. A 30-character URI comes back unchanged.
            val uriStr = uri.toString()
            return if (uriStr.length > 30) {
                uriStr.substring(0, 30) + "..."
            } else {
                uriStr
            }
        }

        @JvmStatic
        fun isActiveState(state: Int): Boolean = (state == 3) || (state == 1) || (state == 5)

        /**
         * Requires shared pointers, two distinct handlers, and that neither handler allows
         * simultaneous recognition. Given distinctness, the final group reduces to one of two
         * cases: handler is not awaiting and its state is not 4, or handler reports it should be
         * cancelled by the other.
         */
        @JvmStatic
        fun canBeCancelledBy(
            handler: GestureHandler,
            otherGestureRecognizer: GestureHandler,
        ): Boolean =
            handler.hasCommonPointers(otherGestureRecognizer) &&
                (
                    handler !== otherGestureRecognizer &&
                        !handler.shouldRecognizeSimultaneously(otherGestureRecognizer) &&
                        !otherGestureRecognizer.shouldRecognizeSimultaneously(
                            handler,
                        )
                ) &&
                (
                    handler === otherGestureRecognizer ||
                        (
                            !handler.isAwaiting() &&
                            (handler.getState() != 4)
                        ) ||
                        handler.shouldBeCancelledBy(otherGestureRecognizer)
                )

        /**
         * A handler never waits on itself. Otherwise either side can impose the wait, through
         * handler's own check or through the other handler's requirement.
         */
        @JvmStatic
        fun shouldWaitForOtherFailure(
            handler: GestureHandler,
            otherGestureRecognizer: GestureHandler,
        ): Boolean =
            handler !== otherGestureRecognizer &&
                (
                    handler.shouldWaitForHandlerFailure(otherGestureRecognizer) ||
                        otherGestureRecognizer.shouldRequireToWaitForFailure(
                            handler,
                        )
                )

        /**
         * Bounds are inclusive and in the view's own coordinates. For a width of 100, x values of
         * 0 and 100 are inside, while -0.1 and 100.5 are not.
         */
        @JvmStatic
        fun isPointInView(
            x: Float,
            y: Float,
            view: View,
        ): Boolean = (
            (0 <= x) && (x <= view.width) &&
                (0 <= y) && (y <= view.height)
        )

        /**
         * Both leading arguments are fixed at -1L; only the value and the flag vary.
         */
        @JvmStatic
        fun createDefaultResult(
            value: JsonObject2,
            flag: Boolean,
        ): DefaultResult = DefaultResult(-1L, -1L, value, flag)
    }

    /**
     * True for any dispatcher value other than PUSH_RECEIVED, including null.
     */
    override fun isNotPushReceived(dispatcher: EventDispatcher): Boolean = (PushState.PUSH_RECEIVED != dispatcher.value)

    /**
     * The remote lookup's boolean argument is true only when the local version is 0. selection is
     * 0 when both are 0, -1 when local is at least remote, and 1 when remote is higher. For
     * example, local 5 and remote 7 give 1, 7 and 7 give -1, and 4 and 0 give -1.
     */
    override fun compareVersions(
        context: Context,
        pkg: String,
        versionSource: VersionSource,
    ): VersionCompareResult {
        val result = VersionCompareResult()
        result.localVersion = versionSource.getLocalVersion(context, pkg)
        val currentVersionCode: Int
        if (result.localVersion != 0) {
            currentVersionCode = versionSource.getRemoteVersion(context, pkg, false)
            result.remoteVersion = currentVersionCode
        } else {
            currentVersionCode = versionSource.getRemoteVersion(context, pkg, true)
            result.remoteVersion = currentVersionCode
        }
        val localVersion = result.localVersion
        if (localVersion == 0 && currentVersionCode == 0) {
            result.selection = 0
        } else if (localVersion >= currentVersionCode) {
            result.selection = -1
        } else {
            result.selection = 1
        }
        return result
    }

    /**
     * Where OptHelpers returns null, sessionData becomes an empty string, and disabled,
     * allowPrepaidCards and billingAddressRequired become false. status, allowCreditCards and
     * assuranceDetailsRequired stay nullable. Only the fallback branch wraps JSONException in
     * ModelSerializationException.
     */
    override fun fromJson(jsonObject: JSONObject): SerializableModel =
        when (type) {
            7 -> {
                SessionCancelOrderResponse(
                    OptHelpers.optString("sessionData", jsonObject) ?: "",
                    OptHelpers.optString("status", jsonObject),
                )
            }

            15 -> {
                Issuer(
                    OptHelpers.optString("id", jsonObject),
                    OptHelpers.optString("name", jsonObject),
                    OptHelpers.optBoolean("disabled", jsonObject) ?: false,
                )
            }

            17 -> {
                CardParameters(
                    jsonObject.optJSONArray("allowedAuthMethods").toStringList(),
                    (jsonObject.optJSONArray("allowedCardNetworks")).toStringList(),
                    OptHelpers.optBoolean("allowPrepaidCards", jsonObject) ?: false,
                    OptHelpers.optBoolean("allowCreditCards", jsonObject),
                    jsonObject.optJSONArray("allowedIssuerCountryCodes").toStringList(),
                    jsonObject.optJSONArray("blockedIssuerCountryCodes").toStringList(),
                    OptHelpers.optBoolean("assuranceDetailsRequired", jsonObject),
                    OptHelpers.optBoolean("billingAddressRequired", jsonObject) ?: false,
                    jsonObject.optJSONObject("billingAddressParameters").parseObjectOrNull(
                        BillingAddressParameters.SERIALIZER,
                    ),
                )
            }

            else -> {
                // Any type other than 7, 15 and 17, including the config types, parses as
                // AnalyticsSetupResponse.
                try {
                    val checkoutAttemptId =
                        OptHelpers.optString("checkoutAttemptId", jsonObject)
                    AnalyticsSetupResponse(checkoutAttemptId)
                } catch (e: JSONException) {
                    throw ModelSerializationException(AnalyticsSetupResponse::class.java, e)
                }
            }
        }

    /**
     * putOpt skips null values, so absent nullable fields are left out rather than written as JSON
     * null, and fromJson then restores them as null or its defaults. Each branch's model cast sits
     * outside the try, so a wrong model class throws ClassCastException unwrapped.
     */
    override fun toJson(modelObject: SerializableModel): JSONObject =
        when (type) {
            7 -> {
                val request = modelObject as SessionCancelOrderResponse
                val json = JSONObject()
                try {
                    json.putOpt("sessionData", request.sessionData)
                    json.putOpt("status", request.status)
                    json
                } catch (e: JSONException) {
                    throw ModelSerializationException(SessionCancelOrderResponse::class.java, e)
                }
            }

            15 -> {
                val issuer = modelObject as Issuer
                try {
                    val json = JSONObject()
                    json.putOpt("id", issuer.id)
                    json.putOpt("name", issuer.name)
                    json.putOpt("disabled", issuer.isDisabled)
                    json
                } catch (e: JSONException) {
                    throw ModelSerializationException(Issuer::class.java, e)
                }
            }

            17 -> {
                val parameters = modelObject as CardParameters
                try {
                    val json = JSONObject()
                    json.putOpt("allowedAuthMethods", parameters.allowedAuthMethods.toJsonArray())
                    json.putOpt("allowedCardNetworks", parameters.allowedCardNetworks.toJsonArray())
                    json.putOpt("allowPrepaidCards", parameters.isAllowPrepaidCards)
                    json.putOpt("allowCreditCards", parameters.isAllowCreditCards)
                    json.putOpt("allowedIssuerCountryCodes", parameters.allowedIssuerCountryCodes.toJsonArray())
                    json.putOpt("blockedIssuerCountryCodes", parameters.blockedIssuerCountryCodes.toJsonArray())
                    json.putOpt("assuranceDetailsRequired", parameters.isAssuranceDetailsRequired)
                    json.putOpt("billingAddressRequired", parameters.isBillingAddressRequired)
                    json.putOpt(
                        "billingAddressParameters",
                        parameters.billingAddressParameters.serializeOrNull(
                            BillingAddressParameters.SERIALIZER,
                        ),
                    )
                    json
                } catch (e: JSONException) {
                    throw ModelSerializationException(CardParameters::class.java, e)
                }
            }

            else -> {
                val version =
                    modelObject as AnalyticsSetupResponse
                try {
                    val json = JSONObject()
                    json.putOpt("checkoutAttemptId", version.checkoutAttemptId)
                    json
                } catch (e: JSONException) {
                    throw ModelSerializationException(AnalyticsSetupResponse::class.java, e)
                }
            }
        }

    /**
     * Passes connectTimeoutMillis as 10000 through b and useReport as false through f on a new
     * o_2, then returns what a() yields.
     */
    override fun flagValue(): LDValue {
        val flagValue = o_2()
        flagValue.b(
            "connectTimeoutMillis",
            10000,
        )
        flagValue.f("useReport", false)
        return flagValue.a()
    }
}
