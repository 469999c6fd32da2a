/*
 * Rebuilds objects of many unrelated classes from an Android Parcel through a single
 * Parcelable.Creator, and the type number given to the constructor picks the class. Most branches
 * read a framed layout. A header gives an end position, tagged fields are read in a loop until
 * that position, tags the branch does not know go to skipField, and the object is then finished
 * against the end. The other branches read plain values in a fixed order that must match how the
 * writer wrote them. newArray uses the same number-to-class table, so the two methods must change
 * together, and any number without its own branch, including a negative one, falls to
 * MerchantInfo.
 */
package app.parcel

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import app.activity.result.ActivityResult
import app.activity.result.IntentSenderRequest
import app.address.AddressFields
import app.badge.BadgeState
import app.bytes.ByteSequence
import app.checkout.CardMode
import app.checkout.CardType
import app.checkout.CheckoutConfig
import app.checkout.CheckoutOptions
import app.parcel.util.ModifierCompat
import app.payment.BankSource
import app.payment.CardSource
import app.payment.GiftSource
import app.payment.OtherSource
import app.payment.PaymentDetails
import app.payment.PaymentSource
import app.payment.WalletSource
import com.adyen.checkout.googlepay.BillingAddressParameters
import com.adyen.checkout.googlepay.MerchantInfo
import com.adyen.checkout.googlepay.ShippingAddressParameters
import com.adyen.checkout.googlepay.SoftwareInfo
import com.google.android.gms.fido.fido2.api.common.COSEAlgorithmIdentifier
import com.google.android.gms.fido.fido2.api.common.ErrorCode
import com.google.android.gms.identity.intents.model.UserAddress
import java.util.Locale

/** [Parcelable.Creator] shared by several parcelable classes; [type] selects which class is read. */
class ParcelCreator<T>(@JvmField val type: Int) : Parcelable.Creator<T> {

  /**
   * Dispatches on type and returns the built object through an unchecked cast to T. Because
   * generics are erased, a creator whose T does not match its type number does not fail here; the
   * ClassCastException comes only where the caller uses the result as its concrete type.
   */
  override fun createFromParcel(parcel: Parcel): T = when (type) {
    0 -> {
      // The header read gives the parcel position where this object's fields stop. The loop below
      // compares dataPosition against it, so fields are read only within that span.
      val end = ModifierCompat.readObjectHeader(parcel)
      var stringField: StringHolder? = null
      var mList: ItemList? = null

      var sampleConfig: ConfigData? = null
      var sampleExtra: ExtraData? = null
      var sampleStatus: StatusData? = null
      var sampleMetadata: MetaData? = null
      var sampleEmpty: EmptyData? = null
      var sampleExtension: ExtensionData? = null
      var sampleResult: ResultData? = null
      var sampleParcelable: ParcelableData? = null
      var sampleInfo: ExtraInfo? = null
      var sampleResponse: ResponseData? = null

      // Fields may arrive in any order and any of them may be missing, in which case it keeps its
      // null start value. If a tag appears twice, the later read overwrites the earlier one.
      while (parcel.dataPosition() < end) {
        val tag = parcel.readInt()
        when (tag.toChar()) {
          '\u0002' -> stringField = ModifierCompat.readParcelableField(parcel, tag, StringHolder.CREATOR)
          '\u0003' -> mList = ModifierCompat.readParcelableField(parcel, tag, ItemList.CREATOR)
          '\u0004' -> sampleConfig = ModifierCompat.readParcelableField(parcel, tag, ConfigData.CREATOR)
          '\u0005' -> sampleExtra = ModifierCompat.readParcelableField(parcel, tag, ExtraData.CREATOR)
          '\u0006' -> sampleStatus = ModifierCompat.readParcelableField(parcel, tag, StatusData.CREATOR)
          '\u0007' -> sampleMetadata = ModifierCompat.readParcelableField(parcel, tag, MetaData.CREATOR)
          '\u0008' -> sampleEmpty = ModifierCompat.readParcelableField(parcel, tag, EmptyData.CREATOR)
          '\u0009' -> sampleExtension = ModifierCompat.readParcelableField(parcel, tag, ExtensionData.CREATOR)
          '\u000a' -> sampleResult = ModifierCompat.readParcelableField(parcel, tag, ResultData.CREATOR)
          '\u000b' -> sampleParcelable = ModifierCompat.readParcelableField(parcel, tag, ParcelableData.CREATOR)
          '\u000c' -> sampleInfo = ModifierCompat.readParcelableField(parcel, tag, ExtraInfo.CREATOR)
          '\u000d' -> sampleResponse = ModifierCompat.readParcelableField(parcel, tag, ResponseData.CREATOR)
          else -> ModifierCompat.skipField(parcel, tag)
        }
      }

      // Called with the same end that the header returned, after the loop and before the object is
      // built. Every framed branch follows this order.
      ModifierCompat.finishObject(parcel, end)
      // Arguments follow field ids 2 to 13 in order. Each is a nested parcelable read with that
      // class's own CREATOR, and any absent one is passed as null.
      SampleType(
        stringField,
        mList,
        sampleConfig,
        sampleExtra,
        sampleStatus,
        sampleMetadata,
        sampleEmpty,
        sampleExtension,
        sampleResult,
        sampleParcelable,
        sampleInfo,
        sampleResponse
      )
    }

    // A single boolean in field 1. If the field is absent, the result is false.
    1 -> {
      val end = ModifierCompat.readObjectHeader(parcel)
      var flag = false
      while (parcel.dataPosition() < end) {
        val tag = parcel.readInt()
        when (tag.toChar()) {
          '\u0001' -> flag = ModifierCompat.readBooleanField(parcel, tag)
          else -> ModifierCompat.skipField(parcel, tag)
        }
      }

      ModifierCompat.finishObject(parcel, end)
      BooleanData(flag)
    }

    // Two byte arrays in fields 1 and 2. Absent fields stay null.
    2 -> {
      val end = ModifierCompat.readObjectHeader(parcel)
      var first: ByteArray? = null
      var second: ByteArray? = null
      while (parcel.dataPosition() < end) {
        val tag = parcel.readInt()
        when (tag.toChar()) {
          '\u0001' -> first = ModifierCompat.readByteArrayField(parcel, tag)
          '\u0002' -> second = ModifierCompat.readByteArrayField(parcel, tag)
          else -> ModifierCompat.skipField(parcel, tag)
        }
      }

      ModifierCompat.finishObject(parcel, end)
      // Each present array goes to ByteSequence.copyOf with its own length as the size, so a
      // 16-byte array is passed with 16. A null array skips the call and stays null.
      BytesPairData(
        first?.let { ByteSequence.copyOf(it.size, it) },
        second?.let { ByteSequence.copyOf(it.size, it) }
      )
    }

    // A boolean in field 1 and a byte array in field 2, which are false and null when absent.
    3 -> {
      val end = ModifierCompat.readObjectHeader(parcel)
      var flag = false
      var bytes: ByteArray? = null
      while (parcel.dataPosition() < end) {
        val tag = parcel.readInt()
        when (tag.toChar()) {
          '\u0001' -> flag = ModifierCompat.readBooleanField(parcel, tag)
          '\u0002' -> bytes = ModifierCompat.readByteArrayField(parcel, tag)
          else -> ModifierCompat.skipField(parcel, tag)
        }
      }

      ModifierCompat.finishObject(parcel, end)
      FlagBytesData(flag, bytes?.let { ByteSequence.copyOf(it.size, it) })
    }

    // Five byte arrays in fields 2 to 6, passed in field order. Field 1 has no case here and goes
    // to skipField like any unknown id.
    4 -> {
      val end = ModifierCompat.readObjectHeader(parcel)
      var s: ByteArray? = null
      var v0: ByteArray? = null
      var v1: ByteArray? = null
      var v2: ByteArray? = null
      var v3: ByteArray? = null
      while (parcel.dataPosition() < end) {
        val tag = parcel.readInt()
        when (tag.toChar()) {
          '\u0002' -> s = ModifierCompat.readByteArrayField(parcel, tag)
          '\u0003' -> v0 = ModifierCompat.readByteArrayField(parcel, tag)
          '\u0004' -> v1 = ModifierCompat.readByteArrayField(parcel, tag)
          '\u0005' -> v2 = ModifierCompat.readByteArrayField(parcel, tag)
          '\u0006' -> v3 = ModifierCompat.readByteArrayField(parcel, tag)
          else -> ModifierCompat.skipField(parcel, tag)
        }
      }

      ModifierCompat.finishObject(parcel, end)
      FiveBytesData(s, v0, v1, v2, v3)
    }

    // Three byte arrays in fields 2 to 4 and a string array in field 5, each null when absent.
    5 -> {
      val end = ModifierCompat.readObjectHeader(parcel)
      var x: ByteArray? = null
      var y: ByteArray? = null
      var z: ByteArray? = null
      var strings: Array<String>? = null
      while (parcel.dataPosition() < end) {
        val tag = parcel.readInt()
        when (tag.toChar()) {
          '\u0002' -> x = ModifierCompat.readByteArrayField(parcel, tag)
          '\u0003' -> y = ModifierCompat.readByteArrayField(parcel, tag)
          '\u0004' -> z = ModifierCompat.readByteArrayField(parcel, tag)
          '\u0005' -> strings = ModifierCompat.readStringArrayField(parcel, tag)
          else -> ModifierCompat.skipField(parcel, tag)
        }
      }

      ModifierCompat.finishObject(parcel, end)
      BytesStringsData(x, y, z, strings)
    }

    // An int, a string and an int in fields 2, 3 and 4. Missing ints default to 0, so a written 0
    // and an absent field give the same result.
    6 -> {
      val end = ModifierCompat.readObjectHeader(parcel)
      var x = 0
      var s: String? = null
      var y = 0

      while (parcel.dataPosition() < end) {
        val tag = parcel.readInt()
        when (tag.toChar()) {
          '\u0002' -> x = ModifierCompat.readIntField(parcel, tag)
          '\u0003' -> s = ModifierCompat.readStringField(parcel, tag)
          '\u0004' -> y = ModifierCompat.readIntField(parcel, tag)
          else -> ModifierCompat.skipField(parcel, tag)
        }
      }

      ModifierCompat.finishObject(parcel, end)
      IntStringIntData(x, s, y)
    }

    // Fields 2, 4 and 5 are strings and field 3 is a nullable Boolean. The constructor takes the
    // Boolean first, unlike the field order.
    7 -> {
      val end = ModifierCompat.readObjectHeader(parcel)
      var x: String? = null
      var bool: Boolean? = null
      var s0: String? = null
      var s1: String? = null
      while (parcel.dataPosition() < end) {
        val tag = parcel.readInt()
        when (tag.toChar()) {
          '\u0002' -> x = ModifierCompat.readStringField(parcel, tag)
          '\u0003' -> {
            // A zero-sized field stands for a null Boolean
            val size = ModifierCompat.readFieldSize(parcel, tag)
            // Example: a size of 0 gives null and reads nothing more. Any other size reads one
            // int, where 0 gives false and 1 or any other non-zero value gives true.
            bool =
              if (size == 0) null else {
                // The declared size and the expected 4 go to checkFieldSize before the int is
                // read.
                ModifierCompat.checkFieldSize(parcel, size, 4)
                parcel.readInt() != 0
              }
          }
          '\u0004' -> s0 = ModifierCompat.readStringField(parcel, tag)
          '\u0005' -> s1 = ModifierCompat.readStringField(parcel, tag)
          else -> ModifierCompat.skipField(parcel, tag)
        }
      }

      ModifierCompat.finishObject(parcel, end)
      OptionalFlagData(bool, x, s0, s1)
    }

    // Not framed: one raw int is handed to Subscription.fromCoseValue.
    8 -> try {
      Subscription.fromCoseValue(parcel.readInt())
    } catch (e: COSEAlgorithmIdentifier.UnsupportedAlgorithmIdentifierException) {
      // A value rejected as an unsupported algorithm identifier is rethrown wrapped in
      // RuntimeException, with the original as its cause.
      throw RuntimeException(e)
    }

    // A long in field 1 and byte arrays in fields 2 to 4. The long is 0 when absent.
    9 -> {
      val end = ModifierCompat.readObjectHeader(parcel)
      var l: Long = 0L
      var x: ByteArray? = null
      var y: ByteArray? = null
      var z: ByteArray? = null

      while (parcel.dataPosition() < end) {
        val tag = parcel.readInt()
        when (tag.toChar()) {
          '\u0001' -> l = ModifierCompat.readLongField(parcel, tag)
          '\u0002' -> x = ModifierCompat.readByteArrayField(parcel, tag)
          '\u0003' -> y = ModifierCompat.readByteArrayField(parcel, tag)
          '\u0004' -> z = ModifierCompat.readByteArrayField(parcel, tag)
          else -> ModifierCompat.skipField(parcel, tag)
        }
      }

      ModifierCompat.finishObject(parcel, end)
      LongBytesData(l, x, y, z)
    }

    // Field 1 holds a typed array of LongBytesData, read with that class's CREATOR into an
    // ArrayList. An absent field gives a null list, not an empty one.
    10 -> {
      val end = ModifierCompat.readObjectHeader(parcel)
      var list: ArrayList<LongBytesData>? = null
      while (parcel.dataPosition() < end) {
        val tag = parcel.readInt()
        when (tag.toChar()) {
          '\u0001' -> list = ModifierCompat.readTypedArrayField(parcel, tag, LongBytesData.CREATOR)
          else -> ModifierCompat.skipField(parcel, tag)
        }
      }

      ModifierCompat.finishObject(parcel, end)
      ItemList(list)
    }

    // Field 1 is read as a boolean and its value dropped, since EmptyData takes no arguments.
    // Every other id goes to skipField.
    11 -> {
      val end = ModifierCompat.readObjectHeader(parcel)
      while (parcel.dataPosition() < end) {
        val tag = parcel.readInt()
        when (tag.toChar()) {
          '\u0001' -> ModifierCompat.readBooleanField(parcel, tag)
          else -> ModifierCompat.skipField(parcel, tag)
        }
      }

      ModifierCompat.finishObject(parcel, end)
      EmptyData()
    }

    // Not framed: one raw int becomes an ErrorCodeHolder. An int that fromErrorCode rejects with
    // UnsupportedErrorCodeException is rethrown as IllegalArgumentException, with the original as
    // its cause.
    12 -> try {
      ErrorCodeHolder.fromErrorCode(parcel.readInt())
    } catch (e: ErrorCode.UnsupportedErrorCodeException) {
      throw IllegalArgumentException(e)
    }

    // Only field 2 is kept. Field 1 and all other ids go to skipField, and an absent field 2 gives
    // a null string.
    13 -> {
      val end = ModifierCompat.readObjectHeader(parcel)
      var string: String? = null
      while (parcel.dataPosition() < end) {
        val tag = parcel.readInt()
        when (tag.toChar()) {
          '\u0002' -> string = ModifierCompat.readStringField(parcel, tag)
          else -> ModifierCompat.skipField(parcel, tag)
        }
      }

      ModifierCompat.finishObject(parcel, end)
      StringHolder(string)
    }

    // Fields 2 to 16 are strings, except field 14, which is a boolean that defaults to false.
    14 -> {
      val end = ModifierCompat.readObjectHeader(parcel)
      var field2: String? = null
      var field3: String? = null
      var field4: String? = null
      var field5: String? = null
      var field6: String? = null
      var field7: String? = null
      var field8: String? = null
      var field9: String? = null
      var field10: String? = null
      var field11: String? = null
      var field12: String? = null
      var field13: String? = null
      var flag14 = false
      var field15: String? = null
      var field16: String? = null
      while (parcel.dataPosition() < end) {
        val tag = parcel.readInt()
        when (tag.toChar()) {
          '\u0002' -> field2 = ModifierCompat.readStringField(parcel, tag)
          '\u0003' -> field3 = ModifierCompat.readStringField(parcel, tag)
          '\u0004' -> field4 = ModifierCompat.readStringField(parcel, tag)
          '\u0005' -> field5 = ModifierCompat.readStringField(parcel, tag)
          '\u0006' -> field6 = ModifierCompat.readStringField(parcel, tag)
          '\u0007' -> field7 = ModifierCompat.readStringField(parcel, tag)
          '\u0008' -> field8 = ModifierCompat.readStringField(parcel, tag)
          '\u0009' -> field9 = ModifierCompat.readStringField(parcel, tag)
          '\u000a' -> field10 = ModifierCompat.readStringField(parcel, tag)
          '\u000b' -> field11 = ModifierCompat.readStringField(parcel, tag)
          '\u000c' -> field12 = ModifierCompat.readStringField(parcel, tag)
          '\u000d' -> field13 = ModifierCompat.readStringField(parcel, tag)
          '\u000e' -> flag14 = ModifierCompat.readBooleanField(parcel, tag)
          '\u000f' -> field15 = ModifierCompat.readStringField(parcel, tag)
          '\u0010' -> field16 = ModifierCompat.readStringField(parcel, tag)
          else -> ModifierCompat.skipField(parcel, tag)
        }
      }

      ModifierCompat.finishObject(parcel, end)
      // Values are set on a new UserAddress in field order, from field 2 into u0 through field 16
      // into I0, with the field 14 boolean going to G0.
      UserAddress().apply {
        u0 = field2
        v0 = field3
        w0 = field4
        x0 = field5
        y0 = field6
        z0 = field7
        A0 = field8
        B0 = field9
        C0 = field10
        D0 = field11
        E0 = field12
        F0 = field13
        G0 = flag14
        H0 = field15
        I0 = field16
      }
    }

    // Not framed: the result code comes first, then an int that says whether an Intent follows.
    15 -> {
      val resultCode = parcel.readInt()
      // A 0 means no Intent. Any other value reads the Intent in place through Intent.CREATOR.
      val data = if (parcel.readInt() == 0) null else Intent.CREATOR.createFromParcel(parcel)
      ActivityResult(resultCode, data)
    }

    // Reads the sender, the fill-in intent, the flags mask and the flag values in that fixed
    // order.
    16 -> {
      // The sender is required, so a null here throws NullPointerException from the !! assertion.
      // The fill-in Intent on the next line may be null.
      val intentSender =
        parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!
      val fillInIntent = parcel.readParcelable<Intent>(Intent::class.java.classLoader)
      val flagsMask = parcel.readInt()
      val flagsValues = parcel.readInt()
      IntentSenderRequest(intentSender, fillInIntent, flagsMask, flagsValues)
    }

    // Four strings in write order, each of which may be null.
    17 ->
      AddressFields(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
      )

    // This and the other source types read their own fields through a constructor that takes the
    // parcel.
    18 -> PaymentSource(parcel)

    19 -> BankSource(parcel)

    20 -> CardSource(parcel)

    21 -> WalletSource(parcel)

    // Three ints and four strings come from the parcel. The last three arguments are fixed as
    // null, null and false and are never read, so they do not survive a round trip.
    22 ->
      PaymentDetails(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        null,
        null,
        false
      )

    23 -> GiftSource(parcel)

    24 -> OtherSource(parcel)

    25 ->
      BadgeState().apply {
        // These five starting values do not last. state, hotness, searchIconResId, standbyOrder
        // and isVisible are each assigned again from the parcel below, so each ends up holding the
        // value read.
        state = 255
        hotness = -2
        searchIconResId = -2
        standbyOrder = -2
        isVisible = true

        // From here the read order must match the writer exactly: an int, then seven serialized
        // nullable Ints, then state as an int.
        backgroundDrawableResId = parcel.readInt()
        // A written null comes back as null and the as Int? cast keeps it. A serialized value of
        // another type throws ClassCastException.
        numberResId = parcel.readSerializable() as Int?
        labelColor = parcel.readSerializable() as Int?
        volumeIconResId = parcel.readSerializable() as Int?
        textViewMaxWidth = parcel.readSerializable() as Int?
        marginStart = parcel.readSerializable() as Int?
        marginEnd = parcel.readSerializable() as Int?
        labelStyleResId = parcel.readSerializable() as Int?
        state = parcel.readInt()
        // Next come a string, three ints, two strings, and priorState as an int.
        contentDescriptionResOneDigit = parcel.readString()
        hotness = parcel.readInt()
        searchIconResId = parcel.readInt()
        standbyOrder = parcel.readInt()
        imageFileName = parcel.readString()
        titleContentDescription = parcel.readString()
        priorState = parcel.readInt()
        // The rest are serialized values: ten nullable Ints, then the visibility Boolean, the
        // Locale, a Boolean and a final Int.
        badgeColor = parcel.readSerializable() as Int?
        badgeWithTextFillColor = parcel.readSerializable() as Int?
        badgeWithNumberSize = parcel.readSerializable() as Int?
        backgroundColor = parcel.readSerializable() as Int?
        defaultIconResId = parcel.readSerializable() as Int?
        addableIconResId = parcel.readSerializable() as Int?
        alternateIconResId = parcel.readSerializable() as Int?
        hotIconResId = parcel.readSerializable() as Int?
        differenceRatingThreshold = parcel.readSerializable() as Int?
        searchDescription = parcel.readSerializable() as Int?
        isVisible = parcel.readSerializable() as Boolean?
        locale = parcel.readSerializable() as Locale?
        clipsToParent = parcel.readSerializable() as Boolean?
        extraOffset = parcel.readSerializable() as Int?
      }

    // A nullable string, then an int where any non-zero value means true.
    26 ->
      BillingAddressParameters(
        parcel.readString(),
        parcel.readInt() != 0
      )

    // Each of the three values is preceded by a presence int, and 0 means null with nothing more
    // read for it. Enums are stored by name, so a name that valueOf does not know throws
    // IllegalArgumentException, and a present but null name fails the !! check.
    27 ->
      CheckoutConfig(
        if (parcel.readInt() == 0) null else CardType.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else CardMode.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else Integer.valueOf(parcel.readInt())
      )

    // The longest fixed sequence: every argument is read in place in the order shown, so adding or
    // moving one breaks all the reads after it. Nullable Booleans take two ints. For example, 1
    // then 0 gives false, while a leading 0 gives null and consumes only that one int. Parcelables
    // read with readParcelable use CheckoutOptions' class loader, while the presence-flagged ones
    // are read through each class's CREATOR.
    28 ->
      CheckoutOptions(
        parcel.readSerializable() as Locale?,
        parcel.readParcelable(CheckoutOptions::class.java.classLoader),
        parcel.readString(),
        parcel.readParcelable(CheckoutOptions::class.java.classLoader),
        parcel.readParcelable(CheckoutOptions::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else Integer.valueOf(parcel.readInt()),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else MerchantInfo.CREATOR.createFromParcel(parcel),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else ShippingAddressParameters.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else BillingAddressParameters.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else CheckoutConfig.CREATOR.createFromParcel(parcel),
        parcel.readParcelable(CheckoutOptions::class.java.classLoader)
      )

    else -> MerchantInfo(
      parcel.readString(),
      parcel.readString(),
      if (parcel.readInt() == 0) null else SoftwareInfo.CREATOR.createFromParcel(parcel)
    )
  } as T

  /**
   * Uses the same type numbers as createFromParcel, each giving an array of nulls of the matching
   * class. The unchecked cast to Array<T> relies on both tables agreeing.
   */
  override fun newArray(size: Int): Array<T> = when (type) {
    0 -> arrayOfNulls<SampleType>(size)
    1 -> arrayOfNulls<BooleanData>(size)
    2 -> arrayOfNulls<BytesPairData>(size)
    3 -> arrayOfNulls<FlagBytesData>(size)
    4 -> arrayOfNulls<FiveBytesData>(size)
    5 -> arrayOfNulls<BytesStringsData>(size)
    6 -> arrayOfNulls<IntStringIntData>(size)
    7 -> arrayOfNulls<OptionalFlagData>(size)
    8 -> arrayOfNulls<Subscription>(size)
    9 -> arrayOfNulls<LongBytesData>(size)
    10 -> arrayOfNulls<ItemList>(size)
    11 -> arrayOfNulls<EmptyData>(size)
    12 -> arrayOfNulls<ErrorCodeHolder>(size)
    13 -> arrayOfNulls<StringHolder>(size)
    14 -> arrayOfNulls<UserAddress>(size)
    15 -> arrayOfNulls<ActivityResult>(size)
    16 -> arrayOfNulls<IntentSenderRequest>(size)
    17 -> arrayOfNulls<AddressFields>(size)
    18 -> arrayOfNulls<PaymentSource>(size)
    19 -> arrayOfNulls<BankSource>(size)
    20 -> arrayOfNulls<CardSource>(size)
    21 -> arrayOfNulls<WalletSource>(size)
    22 -> arrayOfNulls<PaymentDetails>(size)
    23 -> arrayOfNulls<GiftSource>(size)
    24 -> arrayOfNulls<OtherSource>(size)
    25 -> arrayOfNulls<BadgeState>(size)
    26 -> arrayOfNulls<BillingAddressParameters>(size)
    27 -> arrayOfNulls<CheckoutConfig>(size)
    // Numbers above 28 or below 0 reach the else branch and get a MerchantInfo array, which
    // matches createFromParcel.
    28 -> arrayOfNulls<CheckoutOptions>(size)

    else -> arrayOfNulls<MerchantInfo>(size)
  } as Array<T>
}
