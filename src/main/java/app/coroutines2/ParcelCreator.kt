/*
 * Builds many unrelated parcelable types from a single Parcelable.Creator, with the integer kind
 * chosen at construction picking the type: kinds 0 to 28 each map to a specific class, and any
 * other value maps to GroupItem. createFromParcel reads fields in a fixed order for each kind, and
 * that order must match the order the matching writer used. Some kinds hand the Parcel to the
 * target type's own constructor, while others build the object field by field or call other
 * creators in place. newArray uses the same numbering to return a typed array.
 */
package app.coroutines2

import android.media.MediaDescription
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.ResultReceiver
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.ParcelableVolumeInfo
import android.support.v4.media.session.PlaybackStateCompat
import androidx.appcompat.widget.p0_2
import checkout.RequestExtras
import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.core.Environment
import com.urbanairship.push.PushMessage
import currency.CurrencyCode
import java.net.URL
import java.util.ArrayList
import java.util.Locale

/**
 * kind chooses the branch in both createFromParcel and newArray, and the two when expressions
 * share one numbering, so adding a kind needs a matching branch in each.
 */
class ParcelCreator(val kind: Int) : Parcelable.Creator<Any?> {

    /**
     * Each branch consumes bytes from source in exactly the writer's order; reading one field too
     * many or too few shifts every later read, including the reads of any enclosing parcelable.
     */
    override fun createFromParcel(source: Parcel): Any? {
        return when (kind) {
            0 -> {
                // The bundle is read with PushMessage's class loader so the values inside it can
                // be unmarshalled; a null bundle is replaced by an empty one, so PushMessage never
                // receives null here.
                val bundle = source.readBundle(PushMessage::class.java.classLoader)
                PushMessage(bundle ?: Bundle())
            }
            1 -> identifiers.Identifier(source.readString())
            // Two serialized URLs are read one after the other; a null in either one makes the as
            // cast throw.
            2 -> Environment(source.readSerializable() as URL, source.readSerializable() as URL)
            3 -> MediaBrowserCompat.MediaItem(source)
            4 -> {
                // The framework MediaDescription is read first and then copied into the compat
                // form; a null result makes this branch return null.
                val description = MediaDescription.CREATOR.createFromParcel(source)
                if (description == null) {
                    null
                } else {
                    val inner = description as MediaDescription
                    val id = inner.mediaId
                    val title = inner.title
                    val subtitle = inner.subtitle
                    val descriptionText = inner.description
                    val icon = inner.iconBitmap
                    val iconUri = inner.iconUri
                    var extras = inner.extras
                    var mediaUri: Uri? = null
                    if (extras != null) {
                        // Setting the class loader before calling getParcelable lets the bundle
                        // unmarshal the Uri stored under MEDIA_URI.
                        extras.classLoader = android.support.v4.media.session.a_2::class.java.classLoader
                        mediaUri = extras.getParcelable("android.support.v4.media.description.MEDIA_URI")
                    }
                    // When the Uri came from extras, both marker keys are removed. For example, a
                    // bundle holding exactly MEDIA_URI and NULL_BUNDLE_FLAG has size 2 and becomes
                    // null, while a bundle holding MEDIA_URI plus one other key keeps only that
                    // other key.
                    if (mediaUri != null) {
                        if (extras!!.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") &&
                            extras.size() == 2
                        ) {
                            extras = null
                        } else {
                            extras.remove("android.support.v4.media.description.MEDIA_URI")
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                        }
                    }
                    // A Uri found in extras takes precedence over the description's own media Uri.
                    val uri = mediaUri ?: inner.mediaUri
                    val result = MediaDescriptionCompat(id, title, subtitle, descriptionText, icon, iconUri, extras, uri)
                    result.C0 = description
                    result
                }
            }
            5 -> MediaMetadataCompat(source)
            6 -> RatingCompat(source.readInt(), source.readFloat())
            7 -> MediaSessionCompat.QueueItem(source)
            8 -> {
                // The ResultReceiver is read through the framework creator and stored on the
                // wrapper as u0.
                val wrapper = MediaSessionCompat.ResultReceiverWrapper()
                wrapper.u0 = ResultReceiver.CREATOR.createFromParcel(source)
                wrapper
            }
            9 -> MediaSessionCompat.Token(source.readParcelable(null))
            10 -> {
                val info = ParcelableVolumeInfo()
                // Five ints are assigned in the order u0, w0, x0, y0, v0, and this order must
                // match the writer's order.
                info.u0 = source.readInt()
                info.w0 = source.readInt()
                info.x0 = source.readInt()
                info.y0 = source.readInt()
                info.v0 = source.readInt()
                info
            }
            11 -> PlaybackStateCompat(source)
            12 -> {
                val holder = androidx.appcompat.widget.l_2()
                holder.u0 = source.readInt()
                holder
            }
            13 -> {
                val holder = p0_2(source)
                // After p0_2 reads its own part of the parcel, one more byte follows, and any
                // non-zero byte means true.
                holder.u0 = source.readByte() != 0
                holder
            }
            14 -> androidx.fragment.app.b(source)
            15 -> androidx.fragment.app.c_2(source)
            16 -> {
                val holder = androidx.fragment.app.g1_2()
                holder.u0 = source.readString()
                holder.v0 = source.readInt()
                holder
            }
            17 -> {
                // Reads follow a fixed sequence: two string lists, a typed array via b's CREATOR,
                // an int, a string, a string list, then typed lists via the c_2 and g1_2 creators.
                // The earlier y0, z0 and A0 assignments are replaced by these reads.
                val state = androidx.fragment.app.o1_2()
                state.y0 = null
                state.z0 = ArrayList()
                state.A0 = ArrayList()
                state.u0 = source.createStringArrayList()
                state.v0 = source.createStringArrayList()
                state.w0 = source.createTypedArray(androidx.fragment.app.b.CREATOR)
                state.x0 = source.readInt()
                state.y0 = source.readString()
                state.z0 = source.createStringArrayList()
                state.A0 = source.createTypedArrayList(androidx.fragment.app.c_2.CREATOR)
                state.B0 = source.createTypedArrayList(androidx.fragment.app.g1_2.CREATOR)
                state
            }
            18 -> androidx.fragment.app.t1_2(source)
            19 -> androidx.swiperefreshlayout.widget.k_2(source)
            20 -> {
                // One int is read and discarded so the parcel position moves past it; the returned
                // object carries no data.
                source.readInt()
                paymentconfig.EmptyToken()
            }
            21 -> paymentconfig.TokenList(source.createStringArrayList())
            22 -> {
                source.readInt()
                paymentconfig.EmptyRecord()
            }
            23 -> {
                val name = source.readString()
                val ids = source.createStringArrayList()
                // The name, the string list and the TokenValue are read in that order and passed
                // to the constructor in the same order.
                val value = source.readParcelable<paymentconfig.TokenValue>(paymentconfig.TokenWithList::class.java.classLoader)
                paymentconfig.TokenWithList(name, ids, value)
            }
            24 -> {
                source.readInt()
                paymentconfig.EmptyHolder()
            }
            25 -> {
                source.readInt()
                // After skipping one int, the shared INSTANCE is returned, so every read of this
                // kind yields the same object.
                paymentconfig.Defaults.INSTANCE
            }
            26 -> {
                val value = source.readParcelable<paymentconfig.TokenValue>(paymentconfig.WrapperToken::class.java.classLoader)
                paymentconfig.WrapperToken(value)
            }
            27 -> {
                val locale = source.readSerializable() as Locale
                val environment = source.readParcelable<Environment>(paymentconfig.PaymentRequest::class.java.classLoader)
                val reference = source.readString()
                val currency = source.readParcelable<CurrencyCode>(paymentconfig.PaymentRequest::class.java.classLoader)
                val amount = source.readParcelable<Amount>(paymentconfig.PaymentRequest::class.java.classLoader)
                // Optional booleans take two ints, a presence flag and then the value: 0 gives
                // null, 1 then 0 gives false, and 1 then 1 gives true.
                val banks = if (source.readInt() == 0) null else source.readInt() != 0
                val cards = if (source.readInt() == 0) null else source.readInt() != 0
                // An optional list is stored as a presence flag, then a count, then that many
                // parcelables, and each element may be null.
                val amounts = if (source.readInt() == 0) {
                    null
                } else {
                    val size = source.readInt()
                    val list = ArrayList<Parcelable?>(size)
                    for (index in 0 until size) {
                        list.add(source.readParcelable(paymentconfig.PaymentRequest::class.java.classLoader))
                    }
                    list
                }
                val token = source.readString()
                val id = if (source.readInt() == 0) null else source.readInt() != 0
                val url = if (source.readInt() == 0) null else source.readInt() != 0
                val data = if (source.readInt() == 0) null else source.readInt() != 0
                // Enums are stored by name; valueOf throws IllegalArgumentException for a name the
                // enum lacks, and a null string fails the !! check.
                val layout = if (source.readInt() == 0) null else paymentconfig.Layout.valueOf(source.readString()!!)
                val deeplinkMode = if (source.readInt() == 0) null else paymentconfig.Alignment.valueOf(source.readString()!!)
                // A present ItemGroup is read in place through its CREATOR, so no class name
                // precedes it as it would with readParcelable.
                val billingAddressMode = if (source.readInt() == 0) null else paymentconfig.ItemGroup.CREATOR.createFromParcel(source)
                val displayMode = source.readParcelable<paymentconfig.ShopperInfo>(paymentconfig.PaymentRequest::class.java.classLoader)
                val shopperInfo = source.readParcelable<RequestExtras>(paymentconfig.PaymentRequest::class.java.classLoader)
                // Constructor arguments follow the read order, starting with the Locale and ending
                // with the RequestExtras.
                paymentconfig.PaymentRequest(
                    locale, environment, reference, currency, amount, banks, cards, amounts, token,
                    id, url, data, layout, deeplinkMode, billingAddressMode, displayMode, shopperInfo,
                )
            }
            28 -> {
                // The header sits behind a presence flag. Items are stored as a count followed by
                // that many GroupItem records read directly through GroupItem's CREATOR, and a
                // count of 0 gives an empty list.
                val header = if (source.readInt() == 0) null else paymentconfig.GroupHeader.CREATOR.createFromParcel(source)
                val size = source.readInt()
                val items = ArrayList<paymentconfig.GroupItem>(size)
                for (index in 0 until size) {
                    items.add(paymentconfig.GroupItem.CREATOR.createFromParcel(source))
                }
                // show is stored as an int, and any non-zero value means true.
                val show = source.readInt() != 0
                paymentconfig.ItemGroup(header, items, show)
            }
            else -> {
                // Any kind outside 0 to 28 lands here and reads a GroupItem: a count, that many
                // ints, a boolean int, then a nullable Identifier. The constructor takes these as
                // tag, list, flag, which is not the read order.
                val size = source.readInt()
                val generics = ArrayList<Int>(size)
                for (index in 0 until size) {
                    generics.add(source.readInt())
                }
                val key = source.readInt() != 0
                val tag = source.readParcelable<identifiers.Identifier>(paymentconfig.GroupItem::class.java.classLoader)
                paymentconfig.GroupItem(tag, generics, key)
            }
        }
    }

    /**
     * Returns an array of nulls whose element type matches what createFromParcel builds for the
     * same kind, including the GroupItem fallback for unknown kinds.
     */
    override fun newArray(size: Int): Array<Any?> {
        return when (kind) {
            0 -> arrayOfNulls<PushMessage>(size) as Array<Any?>
            1 -> arrayOfNulls<identifiers.Identifier>(size) as Array<Any?>
            2 -> arrayOfNulls<Environment>(size) as Array<Any?>
            3 -> arrayOfNulls<MediaBrowserCompat.MediaItem>(size) as Array<Any?>
            4 -> arrayOfNulls<MediaDescriptionCompat>(size) as Array<Any?>
            5 -> arrayOfNulls<MediaMetadataCompat>(size) as Array<Any?>
            6 -> arrayOfNulls<RatingCompat>(size) as Array<Any?>
            7 -> arrayOfNulls<MediaSessionCompat.QueueItem>(size) as Array<Any?>
            8 -> arrayOfNulls<MediaSessionCompat.ResultReceiverWrapper>(size) as Array<Any?>
            9 -> arrayOfNulls<MediaSessionCompat.Token>(size) as Array<Any?>
            10 -> arrayOfNulls<ParcelableVolumeInfo>(size) as Array<Any?>
            11 -> arrayOfNulls<PlaybackStateCompat>(size) as Array<Any?>
            12 -> arrayOfNulls<androidx.appcompat.widget.l_2>(size) as Array<Any?>
            13 -> arrayOfNulls<p0_2>(size) as Array<Any?>
            14 -> arrayOfNulls<androidx.fragment.app.b>(size) as Array<Any?>
            15 -> arrayOfNulls<androidx.fragment.app.c_2>(size) as Array<Any?>
            16 -> arrayOfNulls<androidx.fragment.app.g1_2>(size) as Array<Any?>
            17 -> arrayOfNulls<androidx.fragment.app.o1_2>(size) as Array<Any?>
            18 -> arrayOfNulls<androidx.fragment.app.t1_2>(size) as Array<Any?>
            19 -> arrayOfNulls<androidx.swiperefreshlayout.widget.k_2>(size) as Array<Any?>
            20 -> arrayOfNulls<paymentconfig.EmptyToken>(size) as Array<Any?>
            21 -> arrayOfNulls<paymentconfig.TokenList>(size) as Array<Any?>
            22 -> arrayOfNulls<paymentconfig.EmptyRecord>(size) as Array<Any?>
            23 -> arrayOfNulls<paymentconfig.TokenWithList>(size) as Array<Any?>
            24 -> arrayOfNulls<paymentconfig.EmptyHolder>(size) as Array<Any?>
            25 -> arrayOfNulls<paymentconfig.Defaults>(size) as Array<Any?>
            26 -> arrayOfNulls<paymentconfig.WrapperToken>(size) as Array<Any?>
            27 -> arrayOfNulls<paymentconfig.PaymentRequest>(size) as Array<Any?>
            28 -> arrayOfNulls<paymentconfig.ItemGroup>(size) as Array<Any?>
            else -> arrayOfNulls<paymentconfig.GroupItem>(size) as Array<Any?>
        }
    }
}
