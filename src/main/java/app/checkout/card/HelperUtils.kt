/*
 * Gathers unrelated static helpers in the companion of an abstract class whose five abstract graph
 * and vertex members have no bodies here. The helpers span login tokens, layout direction, style
 * JSON, node trees, hash trees, collection copies and stack frames. Apart from the hash-tree pair
 * they do not call one another and share no state. buildMerkleTree pairs nodes level by level and
 * calls combineNodes for each pair, both reading parameters, seed and hash function from the same
 * ImageLoaderHolder. The companion methods are @JvmStatic so Java code can call them on the class
 * itself.
 */
package app.checkout.card

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.View
import app.bridge.TaggedHolder
import app.checkout3.TaggedResult
import app.compose.lazy.LazyGridLineInfo
import app.compose.lazy.LeafData
import app.imaging.ImageUtils
import app.inapp.EmptyNode
import app.inapp.FirstNode
import app.inapp.ListNode
import app.inapp.SecondNode
import app.measurement.StyleResult
import app.support.util.ArrayUtils
import app.value.ValueUtils
import auth.AccessToken
import auth.AccessTokenSource
import auth.AuthenticationToken
import com.facebook.FacebookException
import com.urbanairship.json.JsonException
import concurrency.SizeValidator
import graph.Edge
import graph.Graph
import graph.Vertex
import hashing.HashFunction
import json.JsonData
import keys.KeyDerivation
import loader.ImageLoaderHolder
import merkle.Address
import merkle.CompactAddress
import merkle.CompactAddressBuilder
import merkle.HashAddress
import merkle.HashAddressBuilder
import merkle.TreeNode
import naming.ResourceName
import org.json.JSONException
import org.json.JSONObject
import params.XmssParameters
import social.BundleUtils
import style.BorderStyles
import ui.base.ValueStack
import view.render.ValueWrapper
import java.io.UnsupportedEncodingException
import java.util.Collections
import java.util.Date
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

/**
 * Subclasses must implement the five abstract members; none of the companion helpers below uses
 * them or needs an instance.
 */
abstract class HelperUtils {
    abstract fun evaluateEdge(graph: Graph?, expected: Edge?, update: Edge?): Boolean

    abstract fun evaluateValue(graph: Graph?, expected: Any?, update: Any?): Boolean

    abstract fun evaluateGroup(graph: Graph?, expected: Vertex?, update: Vertex?): Boolean

    abstract fun copyState(vertex: Vertex?, next: Vertex?)

    abstract fun bindThread(vertex: Vertex?, thread: Thread?)

    companion object {
        @JvmStatic
        fun copyToClipboard(context: Context, label: String?, text: String) {
            // getSystemService can return null; the copy is then skipped without an exception.
            val clipboard = context.getSystemService(ClipboardManager::class.java) ?: return
            val clip = ClipData.newPlainText(label, text)
            clipboard.setPrimaryClip(clip)
        }

        // Returns a token only when both the access-token string and the user-id string are
        // present and non-empty; otherwise null. A missing expiry falls back to Date(0), the
        // refresh time is now, and the declined and expired permission lists are left null.
        @JvmStatic
        fun createAccessTokenFromBundle(bundle: Bundle,
            source: AccessTokenSource?, applicationId: String): AccessToken? {
            val permissions = bundle.getStringArrayList("com.facebook.platform.extra.PERMISSIONS")
            val expiresAt = BundleUtils.getDate(bundle, "com.facebook.platform.extra.EXPIRES_SECONDS_SINCE_EPOCH",
                Date(0))
            val token = bundle.getString("com.facebook.platform.extra.ACCESS_TOKEN")
            val dataAccessExpirationTime = BundleUtils.getDate(bundle,
                "com.facebook.platform.extra.EXTRA_DATA_ACCESS_EXPIRATION_TIME", Date(0))

            if (token != null && token.isNotEmpty()) {
                val userId = bundle.getString("com.facebook.platform.extra.USER_ID")
                if (userId != null && userId.isNotEmpty()) {
                    val graphDomain = bundle.getString("graph_domain")
                    return AccessToken(token, applicationId, userId, permissions, null, null,
                        source, expiresAt, Date(), dataAccessExpirationTime, graphDomain)
                }
            }
            return null
        }

        // Builds a token from a web login response. Returns null when access_token is absent, and
        // throws FacebookException when signed_request is missing or yields no user id. A missing
        // expires_in defaults to the current time and a missing data-access expiry to Date(0).
        @JvmStatic
        fun createAccessTokenFromWebBundle(
            requestedPermissions: Collection<String>?,
            bundle: Bundle, source: AccessTokenSource?, applicationId: String): AccessToken? {
            val expiresAt = BundleUtils.getDate(bundle, "expires_in", Date())
            val token = bundle.getString("access_token")
            if (token != null) {
                val dataAccessExpirationTime = BundleUtils.getDate(bundle, "data_access_expiration_time", Date(0))

                // Granted scopes in the response replace the requested ones. The comma list is
                // split as is, so "email,public_profile" gives two entries and "a,,b" keeps an
                // empty middle entry.
                var permissions = requestedPermissions
                val grantedPermissions = bundle.getString("granted_scopes")
                if (grantedPermissions != null && grantedPermissions.isNotEmpty()) {
                    permissions = arrayListOf(*grantedPermissions.split(",").toTypedArray())
                }

                // Declined and expired scopes stay null, not empty, when their keys are missing or
                // blank.
                var deniedPermissions: Collection<String>? = null
                val declinedPermissions = bundle.getString("denied_scopes")
                if (declinedPermissions != null && declinedPermissions.isNotEmpty()) {
                    deniedPermissions = arrayListOf(*declinedPermissions.split(",").toTypedArray())
                }

                val expiredPermissions: Collection<String>?
                val expiredPermissionsList = bundle.getString("expired_scopes")
                if (expiredPermissionsList != null && expiredPermissionsList.isNotEmpty()) {
                    expiredPermissions = arrayListOf(*expiredPermissionsList.split(",").toTypedArray())
                } else {
                    expiredPermissions = null
                }

                // If BundleUtils.isNullOrEmpty returns true for the token, the method skips to the
                // null return at the end.
                if (!BundleUtils.isNullOrEmpty(token)) {
                    val graphDomain = bundle.getString("graph_domain")
                    val signedRequest = bundle.getString("signed_request")
                    if (signedRequest == null || signedRequest.isEmpty()) {
                        throw FacebookException(
                            "Authorization response does not contain the " +
                                    "signed_request")
                    }
                    var userID: String? = null
                    try {
                        // The signed request must split on "." into exactly two parts. The second
                        // part is Base64-decoded with default flags, read as UTF-8 JSON, and its
                        // user_id taken. One part, three parts, or a JSON error leave userID null,
                        // and the check below turns that into an exception.
                        val signedRequestParts =
                            signedRequest.split(".").toTypedArray()
                        if (signedRequestParts.size == 2) {
                            val signedRequestBytes =
                                Base64.decode(signedRequestParts[1], Base64.DEFAULT)
                            val signedRequestJson = JSONObject(
                                String(signedRequestBytes, Charsets.UTF_8))
                            userID = signedRequestJson.getString("user_id")
                        }
                    } catch (ex: UnsupportedEncodingException) { // ignore
                    } catch (ex: JSONException) { // ignore
                    }
                    if (userID == null) {
                        throw FacebookException("Failed to retrieve user_id from signed_request")
                    }

                    return AccessToken(
                        token,
                        applicationId,
                        userID,
                        permissions,
                        deniedPermissions,
                        expiredPermissions,
                        source,
                        expiresAt,
                        Date(),
                        dataAccessExpirationTime,
                        graphDomain)
                }
            }
            return null
        }

        // Returns null without calling the token constructor when id_token or applicationId is
        // null or empty. Any exception from the constructor is rethrown as FacebookException with
        // the same message and cause.
        @JvmStatic
        fun createIdToken(
            bundle: Bundle,
            applicationId: String?
        ): AuthenticationToken? {
            val idTokenString = bundle.getString("id_token")
            if (idTokenString.isNullOrEmpty() ||
                applicationId.isNullOrEmpty()) {
                return null
            }
            return try {
                AuthenticationToken(idTokenString, applicationId)
            } catch (e: Exception) {
                throw FacebookException(e.message, e)
            }
        }

        // Reads only one stored flag from the named shared preferences and returns true when the
        // flag was never written. Unlike isRtlLayout, it does not consult the locale or the
        // manifest.
        @JvmStatic
        fun isRtlPreferred(context: Context): Boolean {
            val sp = context.getSharedPreferences(
                "com.facebook.react.modules.i18nmanager.I18nUtil",
                Context.MODE_PRIVATE)
            val initialState = sp.getBoolean("RCTI18nUtil_makeRTLFlipLeftAndRightStyles", true)
            return initialState

        }

        // Null in gives null out; any other throwable is wrapped in a TaggedHolder tagged 12
        // inside a TaggedResult tagged 15.
        @JvmStatic
        fun toErrorResult(error: Throwable?): TaggedResult? {
            if (error == null) return null
            return TaggedResult(
                15,
                TaggedHolder(
                    12,
                    error
                )
            )
        }

        @JvmStatic
        fun isRtlLayout(context: Context): Boolean {
            var isRTL = false
            // Kotlin's named infix and binds tighter than !=, so this tests (flags and
            // FLAG_SUPPORTS_RTL) != 0. Without that manifest flag the result stays false whatever
            // the preferences say.
            val hasRtlFeature = context.applicationInfo.flags and
                    ApplicationInfo.FLAG_SUPPORTS_RTL != 0
            if (hasRtlFeature) {
                val sp = context.getSharedPreferences(
                    "com.facebook.react.modules.i18nmanager.I18nUtil",
                    Context.MODE_PRIVATE)
                // `&&` binds tighter than `||`: forceRTL or the system property wins outright;
                // otherwise allowRTL (default true) must hold and the default locale must
                // lay out right to left.
                isRTL = (sp.getBoolean("RCTI18nUtil_forceRTL", false)
                        || "true".equals(
                    System.getProperty("FORCE_RTL_FOR_TESTING", "false"),
                    ignoreCase = true)
                        || sp.getBoolean("RCTI18nUtil_allowRTL", true) &&
                    TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) ==
                    View.LAYOUT_DIRECTION_RTL)
            }

            return isRTL
        }

        // The argument must be non-null, since param!! throws otherwise. The size entry is passed
        // to SizeValidator before any optional entry is read.
        @JvmStatic
        @Throws(JsonException::class)
        fun parseStyle(param: JsonData?): StyleResult {
            val json = param!!.asObject()
            val measurement = json.get("size")
            SizeValidator.validate(measurement)

            // When a margin object is present, setInt(0) is called on its top, bottom, start and
            // end fields.
            val padding = json.optional("margin")
            if (padding != null) {
                val obj = padding.asObject()
                obj.field("top").setInt(0)
                obj.field("bottom").setInt(0)
                obj.field("start").setInt(0)
                obj.field("end").setInt(0)
            }

            // Border and background are parsed only when present. Whatever the input, a call that
            // does not throw returns StyleResult(2).
            val border = json.optional("border")
            border?.let { BorderStyles.parse(it) }

            val background = json.optional("background_color")
            background?.let { ImageUtils.parseColorSelectors(it) }

            return StyleResult(2)
        }


        // Flattens depth-first: each FirstNode becomes a wrapper tagged 0, each SecondNode one
        // tagged 1, and a ListNode adds the results for its items' wrapped values in order.
        // EmptyNode, null and any other type add nothing, so a list holding FirstNode, EmptyNode
        // and SecondNode yields two wrappers, tagged 0 then 1.
        @JvmStatic
        fun flattenNodes(root: ValueUtils?): List<ValueWrapper> {

            return when (root) {
                is FirstNode -> listOf(ValueWrapper(root, 0))
                is SecondNode -> listOf(ValueWrapper(root, 1))
                is EmptyNode -> emptyList()
                is ListNode -> {
                    root.items().asIterable().flatMap { flattenNodes(it.wrapped) }
                }
                else -> { emptyList() }
            }
        }


        // Returns true for any byte whose signed value is -64 or above, that is 0x00–0x7F and
        // 0xC0–0xFF. The bytes 0x80–0xBF, with bit pattern 10xxxxxx and signed values -128 to -65,
        // give false.
        @JvmStatic
        fun isUtf8ContinuationByte(b: Byte): Boolean { return b > -65 }

        // Reads one field of the item at index: lastAnimationIndex when getAnimationIndex is true,
        // otherwise lastLaneIndex.
        @JvmStatic
        fun getPropertyValue(getAnimationIndex: Boolean, info: LazyGridLineInfo, index: Int): Int { val result = if (getAnimationIndex) info.items[index].lastAnimationIndex else info.items[index].lastLaneIndex
            return result
        }



        /** Builds a Merkle Tree.  */
        @JvmStatic
        fun buildMerkleTree(imageLoaderHolder: ImageLoaderHolder, leaves: LeafData, address: HashAddress): TreeNode {
            // The level width comes from the parameters' leafCount, not from leaves.blocks, so
            // blocks must hold at least leafCount entries. leafNodes is overwritten in place, with
            // each level's parents packed at the front.
            var tinyLeafNodes =  (imageLoaderHolder.params as XmssParameters).leafCount
            val byteArray = ArrayUtils.copyBlocks(leaves.blocks as Array<ByteArray>)
            val leafNodes = Array(byteArray.size) { TreeNode(0, byteArray[it]) }

            // The starting address copies the caller's fields but forces height 0; its index is
            // replaced for each pair inside the loop.
            var currentAddress: HashAddress = HashAddress(HashAddressBuilder(0).apply {
                layer = address.layer
                tree = address.tree
                type = address.type
                height = 0
                index = address.index
                keyAndMask = address.keyAndMask
            })

            // For 5 leaves, pass one combines slots 0+1 and 2+3 into slots 0 and 1, carries slot 4
            // to slot 2, and leaves width 3. Pass two combines 0+1 into slot 0, carries slot 2 to
            // slot 1, and leaves width 2. Pass three combines into slot 0. With a leafCount of 1
            // the loop is skipped and the first leaf is returned.
            while (tinyLeafNodes > 1) {
                val tmp = tinyLeafNodes / 2

                for (i in 0 until tmp) {
                    // Each pair gets an address whose index is the pair position i within the
                    // current level and whose height is the level number.
                    currentAddress = HashAddress(HashAddressBuilder(0).apply {
                        layer = currentAddress.layer
                        tree = currentAddress.tree
                        type = currentAddress.type
                        height = currentAddress.height
                        index = i
                        keyAndMask = currentAddress.keyAndMask
                    })

                    leafNodes[i] = combineNodes(imageLoaderHolder, leafNodes[2 * i], leafNodes[2 * i + 1], currentAddress)
                }

                // Carry the unpaired last node up to the next level
                if (tinyLeafNodes % 2 == 1) {
                    leafNodes[tmp] = leafNodes[tinyLeafNodes - 1]
                }

                // ceil counts the carried node, so width 5 becomes 3 and width 4 becomes 2. The
                // address height then rises by one for the next level, keeping the index of the
                // last pair.
                tinyLeafNodes = ceil(tinyLeafNodes / 2.0).toInt()
                currentAddress = HashAddress(HashAddressBuilder(0).apply {
                    layer = currentAddress.layer
                    tree = currentAddress.tree
                    type = currentAddress.type
                    height = currentAddress.height + 1
                    index = currentAddress.index
                    keyAndMask = currentAddress.keyAndMask
                })
            }

            return leafNodes[0]
        }



        /** Combines two nodes of the same height into a parent node.  */
        @JvmStatic
        fun combineNodes(imageLoaderHolder: ImageLoaderHolder, left: TreeNode?, right: TreeNode?, address: Address): TreeNode {
            if (left == null) {
                throw NullPointerException("left == null")
            }

            val nodeHeight = left.height
            if (right == null) {
                throw NullPointerException("right == null")
            } else if (nodeHeight != right.height) {
                throw IllegalStateException("height of both nodes must be equal")
            } else {
                // seed must be a ByteArray and hashFunction a HashFunction, or these casts throw
                // ClassCastException. Every prf call below is keyed with
                // KeyDerivation.derive(seed).
                val seed = (imageLoaderHolder.seed ) as ByteArray
                val privatePrng = imageLoaderHolder.hashFunction as HashFunction
                val bdsPrng = KeyDerivation.derive(seed)
                var addr = address
                // Three masks come from the same address with keyAndMask set to 0, 1 and 2 in
                // turn. A CompactAddress is rebuilt without an index. An address of any other type
                // is used unchanged for all three calls, so its three masks come from identical
                // bytes.
                if (addr is HashAddress) {
                    addr = HashAddress(HashAddressBuilder(0).apply {
                        layer = addr.layer
                        tree = addr.tree
                        type = addr.type
                        height = addr.height
                        index = addr.index
                        keyAndMask = 0
                    })
                } else if (addr is CompactAddress) {
                    addr = CompactAddress(CompactAddressBuilder().apply {
                        layer = addr.layer
                        tree = addr.tree
                        type = addr.type
                        height = addr.height
                        keyAndMask = 0
                    })
                }

                // Mask 0 becomes the hash key; masks 1 and 2 are XORed into the left and right
                // child values.
                val keyMask0 = privatePrng.prf(bdsPrng, addr.toBytes())
                when (addr) {
                    is HashAddress -> {
                        addr = HashAddress(HashAddressBuilder(0).apply {
                            layer = addr.layer
                            tree = addr.tree
                            type = addr.type
                            height = addr.height
                            index = addr.index
                            keyAndMask = 1
                        })
                    }
                    is CompactAddress -> {
                        addr = CompactAddress(CompactAddressBuilder().apply {
                            layer = addr.layer
                            tree = addr.tree
                            type = addr.type
                            height = addr.height
                            keyAndMask = 1
                        })
                    }
                }


                val keyMask1 = privatePrng.prf(bdsPrng, addr.toBytes())
                when (addr) {
                    is HashAddress -> {
                        addr = HashAddress(HashAddressBuilder(0).apply {
                            layer = addr.layer
                            tree = addr.tree
                            type = addr.type
                            height = addr.height
                            index = addr.index
                            keyAndMask = 2
                        })
                    }
                    is CompactAddress -> {
                        addr = CompactAddress(CompactAddressBuilder().apply {
                            layer = addr.layer
                            tree = addr.tree
                            type = addr.type
                            height = addr.height
                            keyAndMask = 2
                        })
                    }
                }

                val keyMask2 = privatePrng.prf(bdsPrng, addr.toBytes())
                val n = (imageLoaderHolder.params as XmssParameters).digestLength
                // The buffer holds the masked left value in bytes 0..n-1 and the masked right
                // value in bytes n..2n-1, so n = 32 gives 64 bytes. Both child values and masks 1
                // and 2 need at least n bytes.
                val concatenation = ByteArray(n * 2)

                var i: Int
                i = 0
                while (i < n) {
                    concatenation[i] = (ArrayUtils.asByteArray(left.value)[i].toInt() xor keyMask1[i].toInt()).toByte()
                    ++i
                }


                i = 0
                while (i < n) {
                    concatenation[i + n] = (ArrayUtils.asByteArray(right.value)[i].toInt() xor keyMask2[i].toInt()).toByte()
                    ++i
                }

                // These length checks run only after masking. Mask 0 must match the hash
                // function's digest size, and 2 × digestLength must equal twice that size, so
                // digestLength and digestSize must agree or IllegalArgumentException is thrown.
                val digestSize = privatePrng.digestSize
                if (keyMask0.size != digestSize) {
                    throw IllegalArgumentException("wrong key length")
                }
                if (concatenation.size != digestSize * 2) {
                    throw IllegalArgumentException("wrong in length")
                }

                // hashTwo receives mask 0 as key, the 2n-byte masked buffer, and the constant 1.
                return TreeNode(nodeHeight, privatePrng.hashTwo(keyMask0, concatenation, 1))
            }
        }

        @JvmStatic
        fun createName(name: String): ResourceName {
            return ResourceName(name)
        }

        // Thread.interrupted() clears and discards the calling thread's interrupt status before
        // blocking. A pending interrupt therefore does not reach runBlocking, and the caller
        // cannot see it afterwards. The block runs on the calling thread and its return value is
        // passed through.
        @JvmStatic
        fun runBlockingInterruptible(block: suspend CoroutineScope.() -> Any?): Any? {
            Thread.interrupted()
            return runBlocking(EmptyCoroutineContext) { block() }
        }

        // Sizes 0 and 1 use the shared empty and singleton forms. Larger lists are copied before
        // being wrapped, so later changes to the argument do not show through the result. Each
        // branch returns a list that rejects mutation.
        @JvmStatic
        fun <T> copyOfList(list: List<T>): List<T> {
            return when (list.size) {
                0 -> emptyList()
                1 -> Collections.singletonList(list.single())
                else -> Collections.unmodifiableList(list.toMutableList())
            }
        }

        // Splits on size the same way as copyOfList; the LinkedHashMap copy keeps the argument's
        // iteration order.
        @JvmStatic
        fun <K, V> copyOfMap(map: Map<K, V>): Map<K, V> {
            return when (map.size) {
                0 -> emptyMap()
                1 -> {
                    val single = map.entries.single()
                    java.util.Collections.singletonMap(single.key, single.value)
                }
                else -> java.util.Collections.unmodifiableMap(LinkedHashMap(map))
            }
        }

        // The slot is top minus the last frame's base plus absoluteIndex, so top 10, base 4 and
        // absoluteIndex 2 write to slot 8. frameCount must be at least 1, since frames[frameCount
        // - 1] is read.
        @JvmStatic
        fun setStackValue(stack: ValueStack, absoluteIndex: Int, `value`: Any?): Unit {
            val frameBase = stack.top - stack.frames[stack.frameCount - 1].base
            val index = frameBase + absoluteIndex
            stack.values[index] = `value`
        }

        // Computes the frame offset once and writes both values relative to it; if the two indexes
        // coincide, the second value wins.
        @JvmStatic
        fun setStackValuePair(stack: ValueStack, firstAbsoluteIndex: Int, firstValue: Any?, secondAbsoluteIndex: Int, secondValue: Any?) {
            val frameBase = stack.top - stack.frames[stack.frameCount - 1].base
            stack.values[frameBase + firstAbsoluteIndex] = firstValue
            stack.values[frameBase + secondAbsoluteIndex] = secondValue
        }

        // Strings of up to 127 characters come back unchanged. Longer ones are cut to their first
        // 127 UTF-16 code units, so a 200-character string loses its last 73.
        @JvmStatic
        fun truncateTo127(s: String): String { return if (s.length <= 127) s else s.substring(startIndex = 0, endIndex = 127) }
    }

}
