/*
 * Converts a set of payment and session models to and from org.json objects, answers bitmap, count
 * and library-recovery callbacks, and reads typed measurement setting values, all from one class.
 * The integer kind fixed at construction picks the branch. In toJson and fromJson it selects the
 * model type, and in getSettingValue it selects which flag is read and in what type. Kinds without
 * a branch of their own fall through to the OrderPaymentMethod codec and to the last Int-valued
 * setting. The companion holds one prebuilt adapter for each setting kind, plus view helpers for
 * creating ViewModels and clipping outlines.
 */
package app.serial2

import android.graphics.Bitmap
import android.view.View
import android.view.ViewOutlineProvider
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.adyen.checkout.adyen3ds2.internal.data.model.SubmitFingerprintResponse
import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.AppData
import com.adyen.checkout.components.core.Configuration
import com.adyen.checkout.components.core.InputDetail
import com.adyen.checkout.components.core.Issuer
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.adyen.checkout.components.core.action.Action
import com.adyen.checkout.components.core.action.QrCodeAction
import com.adyen.checkout.components.core.internal.data.model.OrderPaymentMethod
import com.adyen.checkout.core.exception.ModelSerializationException
import com.adyen.checkout.googlepay.SoftwareInfo
import com.adyen.checkout.googlepay.internal.data.model.TokenizationParameters
import com.adyen.checkout.sessions.core.SessionSetupConfiguration
import com.adyen.checkout.sessions.core.SessionSetupResponse
import com.adyen.checkout.sessions.core.internal.data.model.SessionOrderRequest
import com.facebook.soloader.UnpackingSoSource as g0_2
import com.facebook.soloader.y_2
import com.facebook.soloader.SoSource as z_2
import com.google.android.gms.internal.measurement.a7
import com.google.android.gms.internal.measurement.c7_2
import com.google.android.gms.internal.measurement.k8_2
import com.google.android.gms.internal.measurement.m8_2
import com.google.android.gms.internal.measurement.x6_2
import com.google.android.gms.internal.measurement.y6_2
import com.google.android.gms.internal.measurement.z6_2
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.x_2
import app.compose2.ResetListener
import app.measurement.ConfigKeys
import app.measurement.SettingValueProvider
import app.model2.EventBus
import app.support.util.AppHelpers
import app.support.util.ModelUtils as AppHelpers2
import app.support.util.ListHelpers
import app.util.StepListener
import app.util6.MultiHolder
import bitmaps.BitmapPool
import model.ModelSerializer
import model.SerializableModel
import outline.CornerOutlineProvider
import decoding.BitmapCallback
import state.StateHandler
import com.facebook.soloader.recovery.RecoveryStrategy as RetryHandler
import org.json.JSONException
import org.json.JSONObject

// kind selects which model type is (de)serialized and which measurement flag is read
open class ModelAdapter(@JvmField val kind: Int) : BitmapPool, ModelSerializer, x_2, StepListener, ResetListener, InteractionType, BitmapCallback, StateHandler, RetryHandler, SettingValueProvider {

  /**
   * Allocates a fresh bitmap at four bytes per pixel, so a 100 by 50 request takes 20,000 bytes of
   * pixel memory.
   */
  override fun createArgbBitmap(width: Int, height: Int): Bitmap {
    return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
  }

  /**
   * Same allocation as createArgbBitmap but with the caller's pixel config, so memory per pixel
   * depends on that config.
   */
  override fun createBitmapWithConfig(width: Int, height: Int, config: Bitmap.Config): Bitmap {
    return Bitmap.createBitmap(width, height, config)
  }

  /**
   * Frees the bitmap's pixel memory at once, so the caller must not draw or read the bitmap
   * afterwards.
   */
  override fun recycleBitmap(bitmap: Bitmap) {
    bitmap.recycle()
  }

  /**
   * Builds an adapter of kind 1, which has no branch of its own, so it uses the OrderPaymentMethod
   * codec and the last setting branch; the holder and fragment manager are not kept.
   */
  constructor(holder: MultiHolder, fxMgr: FragmentManager) : this(1)

  /**
   * The requester must be an EventBus; null or any other type fails the cast and throws.
   */
  override fun readCount(requester: Any?): Int {
    val bus = requester as EventBus
    val count = bus.count()
    return count
  }

  // As an index (InteractionType) it answers the same count.
  override fun indexOf(value: Any?): Int = readCount(value)

  /**
   * Returns true only when the error is a y_2 but not com.facebook.soloader.x_2, and every
   * UnpackingSoSource in the array other than a BackupSoSource prepares again without throwing;
   * sources of other types are left untouched.
   */
  override fun recover(err: UnsatisfiedLinkError, sources: Array<z_2>): Boolean {
    if (err is y_2 && err !is com.facebook.soloader.x_2) {
      val libName = err.u0
      err.toString()
      if (libName != null) {
        ", retrying for specific library $libName"
      }

      // prepare every g0_2 source again, except com.facebook.soloader.b ones
      for (source in sources) {
        if (source is g0_2) {
          val fallbackSource = source
          if (fallbackSource !is com.facebook.soloader.BackupSoSource) {
            try {
              // The first source whose prepare call throws ends the scan with false, so sources
              // after it in the array are not prepared again.
              fallbackSource.prepare(2)
            } catch (t: Exception) {
              return false
            }
          }
        }
      }

      // Also reached when the array is empty or holds no UnpackingSoSource, so such input still
      // reports a successful recovery.
      return true
    }
    return false
  }

  /**
   * Hands back the same context object unchanged.
   */
  override fun k(context: LDContext): LDContext {
    return context
  }


  /**
   * Does nothing, so load steps are not tracked by this class.
   */
  override fun onLoadStep(step: Int) {

  }

  /**
   * The return type depends on kind: 24 and 27 yield Boolean, 25 and 26 yield Long, and 28 and
   * every other kind yield Int. Each cast throws ClassCastException if the stored flag value has a
   * different type.
   */
  override fun getSettingValue(): Any {
    when (kind) {
      24 -> {
        val configKeys = ConfigKeys.all
        val flagsHolder = x6_2.v0.u0.u0 as y6_2
        val enabled = z6_2.a.b() as Boolean
        return enabled
      }
      25 -> {
        val configKeys = ConfigKeys.all
        a7.v0.get()
        val value = c7_2.L.b() as Long
        return value
      }
      26 -> {
        val configKeys = ConfigKeys.all
        a7.v0.get()
        val value = c7_2.z.b() as Long
        return value
      }
      27 -> {
        val configKeys = ConfigKeys.all
        k8_2.v0.get()
        val enabled = m8_2.a.b() as Boolean
        return enabled
      }
      28 -> {
        val configKeys = ConfigKeys.all
        a7.v0.get()
        // toInt keeps only the low 32 bits of the Long, so 4294967297 becomes 1 and values above
        // Int.MAX_VALUE wrap to negative numbers.
        return (c7_2.x.b() as Long).toInt()
      }
      else -> {
        val configKeys = ConfigKeys.all
        a7.v0.get()
        // Reached by kind 29 and by any kind not listed above, including 1 and the model kinds,
        // with the same Long-to-Int narrowing as kind 28.
        return (c7_2.w.b() as Long).toInt()
      }
    }
  }

  /**
   * Does nothing, as onClear below does; the adapter holds no state besides kind.
   */
  override fun onReset() {

  }

  override fun onClear() {

  }

  /**
   * Both the bitmap and the callback are ignored, and nothing is stored or forwarded.
   */
  override fun onBitmapReady(
    bitmap: Bitmap,
    callback: BitmapCallback
  ) {

  }

  /**
   * Builds a new JSONObject for the model type chosen by kind, and the model must be that type or
   * the cast throws ClassCastException. putOpt skips null values, so an absent optional field
   * leaves no key instead of a JSON null. Any JSONException is wrapped in
   * ModelSerializationException naming the model class.
   */
  override fun toJson(model: SerializableModel): JSONObject {

    when (kind) {
      3 -> {
        val sessionSetupResponse = model as SessionSetupResponse

        val json = JSONObject()
        try {
          json.putOpt("id", sessionSetupResponse.id)
          json.putOpt("sessionData", sessionSetupResponse.sessionData)
          // Nested models go through their own SERIALIZER, so amount is written as a child object
          // rather than flat fields.
          json.putOpt("amount", AppHelpers2.serializeOrNull(sessionSetupResponse.amount, Amount.SERIALIZER))
          json.putOpt("expiresAt", sessionSetupResponse.expiresAt)
          // The paymentMethodsApiResponse property is stored under the key paymentMethods, and
          // fromJson reads it back under that same key.
          json.putOpt("paymentMethods", AppHelpers2.serializeOrNull(sessionSetupResponse.paymentMethodsApiResponse, PaymentMethodsApiResponse.SERIALIZER))
          json.putOpt("returnUrl", sessionSetupResponse.returnUrl)
          json.putOpt("configuration", AppHelpers2.serializeOrNull(sessionSetupResponse.configuration, SessionSetupConfiguration.SERIALIZER))
          json.putOpt("shopperLocale", sessionSetupResponse.shopperLocale)

        } catch (t: JSONException) {
          throw ModelSerializationException(SessionSetupResponse::class.java, t)
        }

        return json
      }

      7 -> {
        val sessionOrderRequest = model as SessionOrderRequest

        val json = JSONObject()
        try {
          json.putOpt("sessionData", sessionOrderRequest.sessionData)
          return json
        } catch (t: JSONException) {
          throw ModelSerializationException(SessionOrderRequest::class.java, t)
        }
      }

      13 -> {

        val softwareInfo = model as SoftwareInfo

        try {
          val json = JSONObject()
          // This branch uses put instead of putOpt, and fromJson requires both keys, so id and
          // version must be present for a round trip.
          json.put("id", softwareInfo.id)
          json.put("version", softwareInfo.version)
          return json
        } catch (e: JSONException) {
          throw ModelSerializationException(SoftwareInfo::class.java, e)
        }
      }

      15 -> {

        val paymentMethod = model as PaymentMethod

        try {
          val json = JSONObject()
          json.putOpt("type", paymentMethod.type)
          json.putOpt("name", paymentMethod.name)
          // brands is a plain string list turned into a JSON array, while issuers, details and
          // apps are lists of models, each element written with its own SERIALIZER.
          json.putOpt("brands", ListHelpers.toJsonArray(paymentMethod.brands))
          json.putOpt("brand", paymentMethod.brand)
          json.putOpt("fundingSource", paymentMethod.fundingSource)
          json.putOpt("issuers", AppHelpers2.serializeList(paymentMethod.issuers, Issuer.SERIALIZER))
          json.putOpt("configuration", AppHelpers2.serializeOrNull(paymentMethod.configuration, Configuration.SERIALIZER))
          json.putOpt("details", AppHelpers2.serializeList(paymentMethod.details, InputDetail.SERIALIZER))
          json.putOpt("apps", AppHelpers2.serializeList(paymentMethod.apps, AppData.SERIALIZER))
          return json
        } catch (t: JSONException) {
          throw ModelSerializationException(PaymentMethod::class.java, t)
        }
      }

      16 -> {

        val qrCodeAction = model as QrCodeAction

        try {
          val json = JSONObject()
          json.putOpt("type", qrCodeAction.type)
          json.putOpt("paymentData", qrCodeAction.paymentData)
          json.putOpt("paymentMethodType", qrCodeAction.paymentMethodType)
          json.putOpt("qrCodeData", qrCodeAction.qrCodeData)
          json.putOpt("url", qrCodeAction.url)
          return json
        } catch (t: JSONException) {
          throw ModelSerializationException(QrCodeAction::class.java, t)
        }
      }

      17 -> {

        val tokenizationParameters = model as TokenizationParameters

        try {
          val json = JSONObject()
          json.putOpt("gateway", tokenizationParameters.gateway)
          json.putOpt("gatewayMerchantId", tokenizationParameters.gatewayMerchantId)
          return json
        } catch (t: JSONException) {
          throw ModelSerializationException(TokenizationParameters::class.java, t)
        }
      }

      20 -> {

        val submitFingerprintResponse = model as SubmitFingerprintResponse

        val json = JSONObject()
        try {
          json.putOpt("action", AppHelpers2.serializeOrNull(submitFingerprintResponse.action, Action.SERIALIZER))
          json.putOpt("type", submitFingerprintResponse.type)
          json.putOpt("details", submitFingerprintResponse.details)

        } catch (t: JSONException) {
          throw ModelSerializationException(SubmitFingerprintResponse::class.java, t)
        }

        return json
      }

      else -> {

        // Kind 1, built by the secondary constructor, lands here along with any unlisted kind, so
        // an unrelated model passed in fails this cast.
        val orderPaymentMethod = model as OrderPaymentMethod

        val json = JSONObject()
        try {
          json.putOpt("type", orderPaymentMethod.type)
          json.putOpt("lastFour", orderPaymentMethod.lastFour)
          json.putOpt("amount", AppHelpers2.serializeOrNull(orderPaymentMethod.amount, Amount.SERIALIZER))
          json.putOpt("transactionLimit", AppHelpers2.serializeOrNull(orderPaymentMethod.transactionLimit, Amount.SERIALIZER))

        } catch (t: JSONException) {
          throw ModelSerializationException(OrderPaymentMethod::class.java, t)
        }

        return json
      }
    }
  }

  /**
   * Reverses toJson for the same kind. Optional keys are read with opt lookups, so a missing key
   * gives null or a default rather than an exception.
   */
  @Throws(JSONException::class)
  override fun fromJson(obj: JSONObject): SerializableModel {
    when (kind) {
      3 -> {

        try {
          // id, sessionData and expiresAt fall back to an empty string when missing, whereas
          // returnUrl and shopperLocale stay null.
          val id = AppHelpers.optString("id", obj) ?: ""
          val sessionData = AppHelpers.optString("sessionData", obj) ?: ""
          val amount = AppHelpers2.parseObjectOrNull(obj.optJSONObject("amount"), Amount.SERIALIZER) as Amount?
          val expiresAt = AppHelpers.optString("expiresAt", obj) ?: ""
          val paymentMethods = AppHelpers2.parseObjectOrNull(obj.optJSONObject("paymentMethods"), PaymentMethodsApiResponse.SERIALIZER) as PaymentMethodsApiResponse?
          val returnUrl = AppHelpers.optString("returnUrl", obj)
          val configuration = AppHelpers2.parseObjectOrNull(obj.optJSONObject("configuration"), SessionSetupConfiguration.SERIALIZER) as SessionSetupConfiguration?
          val shopperLocale = AppHelpers.optString("shopperLocale", obj)
          return SessionSetupResponse(id, sessionData, amount, expiresAt, paymentMethods, returnUrl, configuration, shopperLocale)
        } catch (t: JSONException) {
          throw ModelSerializationException(SessionSetupResponse::class.java, t)
        }
      }

      7 -> {
        try {
          val sessionData = AppHelpers.optString("sessionData", obj) ?: ""
          return SessionOrderRequest(sessionData)
        } catch (t: JSONException) {
          throw ModelSerializationException(SessionOrderRequest::class.java, t)
        }
      }

      13 -> {
        try {
          // getString throws when id or version is absent, and the exception is rethrown as
          // ModelSerializationException, so both fields are mandatory.
          return SoftwareInfo(obj.getString("id"), obj.getString("version"))
        } catch (t: JSONException) {
          throw ModelSerializationException(SoftwareInfo::class.java, t)
        }
      }

      15 -> {
        // Kinds 15, 16 and 17 have no try block, so a JSONException raised while parsing reaches
        // the caller unwrapped, as the @Throws declaration allows.
        return PaymentMethod(
          AppHelpers.optString("type", obj),
          AppHelpers.optString("name", obj),
          ListHelpers.parseStringList(obj.optJSONArray("brands")),
          AppHelpers.optString("brand", obj),
          AppHelpers.optString("fundingSource", obj),
          AppHelpers2.parseList(obj.optJSONArray("issuers"), Issuer.SERIALIZER),
          AppHelpers2.parseObjectOrNull(obj.optJSONObject("configuration"), Configuration.SERIALIZER) as Configuration?,
          AppHelpers2.parseList(obj.optJSONArray("details"), InputDetail.SERIALIZER),
          AppHelpers2.parseList(obj.optJSONArray("apps"), AppData.SERIALIZER)
        )
      }

      16 -> {
        return QrCodeAction(
          AppHelpers.optString("type", obj),
          AppHelpers.optString("paymentData", obj),
          AppHelpers.optString("paymentMethodType", obj),
          AppHelpers.optString("qrCodeData", obj),
          AppHelpers.optString("url", obj)
        )
      }

      17 -> {
        return TokenizationParameters(
          AppHelpers.optString("gateway", obj),
          AppHelpers.optString("gatewayMerchantId", obj)
        )
      }

      20 -> {

        try {
          val action = AppHelpers2.parseObjectOrNull(obj.optJSONObject("action"), Action.SERIALIZER) as Action?
          val type = AppHelpers.optString("type", obj)
          val details = AppHelpers.optString("details", obj)
          return SubmitFingerprintResponse(action, type, details)
        } catch (t: JSONException) {
          throw ModelSerializationException(SubmitFingerprintResponse::class.java, t)
        }
      }

      else -> {
        try {
          // type and lastFour are required and make the parse fail if absent, while amount and
          // transactionLimit may be missing and become null. The constructor takes amount before
          // lastFour, which differs from the JSON key order.
          val type = obj.getString("type")
          val lastFour = obj.getString("lastFour")
          val amount = AppHelpers2.parseObjectOrNull(obj.optJSONObject("amount"), Amount.SERIALIZER) as Amount?
          val transactionLimit = AppHelpers2.parseObjectOrNull(obj.optJSONObject("transactionLimit"), Amount.SERIALIZER) as Amount?
          return OrderPaymentMethod(type, amount, lastFour, transactionLimit)
        } catch (t: JSONException) {
          throw ModelSerializationException(OrderPaymentMethod::class.java, t)
        }
      }
    }
  }

  /**
   * instance starts null, and each provider below is a single shared adapter whose kind matches
   * one getSettingValue branch.
   */
  companion object {
    @JvmField
    var instance: ModelAdapter? = null

    /**
     * Kind 24 reads a Boolean flag; of the providers below, 27 reads the other Boolean, 25 and 26
     * read Long values, and 28 and 29 read Int values.
     */
    @JvmField
    val boolFlagProvider = ModelAdapter(24)

    @JvmField
    val longFlagProvider = ModelAdapter(25)

    @JvmField
    val altLongFlagProvider = ModelAdapter(26)

    @JvmField
    val extraBoolFlagProvider = ModelAdapter(27)

    @JvmField
    val intFlagProvider = ModelAdapter(28)

    /**
     * Kind 29 has no branch of its own and is served by the fallback branch of getSettingValue.
     */
    @JvmField
    val altIntFlagProvider = ModelAdapter(29)

    /**
     * Builds a ViewModelProvider on the owner's store with the given factory.
     */
    @JvmStatic
    fun ViewModelStoreOwner.createViewModel(factory: ViewModelProvider.Factory): ViewModelProvider {
      // Owners that supply default creation extras pass them on so the factory can read them, and
      // any other owner gets CreationExtras.Empty.
      val extras: CreationExtras = if (this is HasDefaultViewModelProviderFactory) {
        this.defaultViewModelCreationExtras
      } else {
        CreationExtras.Empty
      }
      return ViewModelProvider(this.viewModelStore, factory, extras)
    }

    /**
     * A null array turns clipping off and restores the bounds outline, so a view that was rounded
     * before becomes rectangular again. A non-null array turns clipping on with a
     * CornerOutlineProvider built from the radii.
     */
    @JvmStatic
    fun View.applyCornerRadii(cornerRadii: FloatArray?) {
      if (cornerRadii == null) {
        clipToOutline = false
        outlineProvider = ViewOutlineProvider.BOUNDS
      } else {
        clipToOutline = true
        outlineProvider = CornerOutlineProvider(0, cornerRadii)
      }
    }

    @JvmStatic
    fun View.applyCornerRadius(cornerRadius: Float) {
      // A zero radius maps to null, which turns clipping off. Any other radius fills all eight
      // entries, so 12f gives eight values of 12f.
      val radii = if (cornerRadius == 0f) null else FloatArray(8) { cornerRadius }
      applyCornerRadii(cornerRadii = radii)
    }
  }
}
