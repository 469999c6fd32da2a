/*
 * Groups unrelated helpers as static members on one object so Java can call them: a Compose
 * order-complete and enrollment screen, a drag-and-drop hit test, index range checks, bit
 * spreading, conversion of edge insets to a React Native map, config and JSON parsing,
 * process-name lookup, a WorkManager database move, Bundle writers and a reflective Unity call.
 * The config path runs loadAirshipConfig, which reads the asset and then hands the parsed
 * Properties to buildAirshipConfig. The only mutable state is the two public fields and the cached
 * Unity class, which sendUnityMessage fills on its first successful lookup.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.pipeline

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draganddrop.DragAndDropNode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import buttons.ActionButton
import app.config.PropertiesConfig
import app.enrollment.EnrollmentState
import app.enrollment.EnrollmentState2
import geometry2.EdgeInsets
import json.JsonValue
import androidx.work.Logger as WorkLogger
import app.modifiers.ModifierExtensions
import app.util7.PerksEnrollmentScreen
import app.push.SenderConfig
import app.theme.AppTypography
import app.theme.ColorDefaults
import app.ui.util.LabeledText
import app.workdb.WorkDatabasePaths
import b4.t_2
import com.bumptech.glide.e_2
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.PixelUtil
import com.evdarex.diy.R
import com.urbanairship.UALog
import com.urbanairship.json.JsonException
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.util.Locale
import java.util.Properties

object Helpers {
    @JvmField
    var sharedState: SharedState? = null

    /**
     * Marked volatile, so a write from one thread is seen by reads on other threads without extra
     * locking.
     */
    @JvmField
    @Volatile
    var initialized: Boolean = false

    /**
     * Stays uninitialized until sendUnityMessage first resolves the class; if that lookup throws,
     * it stays unset and the next call tries again.
     */
    lateinit var unityPlayer: Class<*>

    /**
     * The outer column fills the screen. The weighted, scrollable upper column takes all the
     * height the bottom box leaves, so the action button stays pinned below the content. While the
     * state is LOADING, both areas are left empty.
     */
    @Composable
    @JvmStatic
    fun PrireVanScreen(
        state: EnrollmentState2,
        toggleCheckbox: () -> Unit,
        onJoinPrireVanClicked: () -> Unit,
        navigate: () -> Unit
    ) {
        val screenType = state.screenType
        val backgroundColor = ColorDefaults.background
        e_2.b(backgroundColor)
        Column(
            modifier = Modifier
                .background(backgroundColor)
                .fillMaxSize()
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .background(backgroundColor)
                    .verticalScroll(rememberScrollState())
                    .padding(vertical = 32.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                if (screenType != EnrollmentState.LOADING) {
                    OrderCompleteContent(state.orderNumber, state.email)
                    // An existing account still sees the order summary but gets no enrollment
                    // section, so toggleCheckbox is never reachable in that state.
                    if (screenType != EnrollmentState.ACCOUNT_EXISTS) {
                        PerksEnrollmentScreen(
                            state.screenType,
                            state.firstName,
                            state.checkboxState,
                            toggleCheckbox
                        )
                    }
                }
            }
            Box(
                modifier = Modifier
                    .background(backgroundColor)
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 64.dp)
                    .wrapContentHeight()
            ) {
                if (screenType != EnrollmentState.LOADING) {
                    // The checkbox decides the single bottom action: when checked it offers
                    // joining, and when unchecked it shows Done, which navigates away.
                    if (state.checkboxState) {
                        LabeledText(
                            text = stringResource(R.string.join_paint_perks),
                            onClick = { onJoinPrireVanClicked() }
                        )
                    } else {
                        ActionButton(
                            text = stringResource(R.string.done),
                            onClick = { navigate() }
                        )
                    }
                }
            }
        }
    }

    @Composable
    @JvmStatic
    fun OrderCompleteContent(orderNumber: String, email: String) {
        Column(
            modifier = Modifier
                .padding(start = 48.dp, end = 48.dp, bottom = 24.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(R.drawable.done),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 12.dp, bottom = 12.dp)
                    .size(48.dp),
                tint = Color.Unspecified
            )
            val typography = AppTypography.typography
            Text(
                text = stringResource(R.string.order_complete),
                style = typography.a.copy(
                    fontSize = 32.sp,
                    fontWeight = t_2.z0.weight,
                    textAlign = TextAlign.Center,
                    lineHeight = 40.sp
                )
            )
            val orderNumberText: String = stringResource(R.string.order_number, orderNumber).uppercase(
                Locale.ROOT
            )
            Text(
                text = orderNumberText,
                style = typography.h.copy(
                    fontSize = 14.sp,
                    fontWeight = t_2.C0.weight,
                    lineHeight = 16.sp
                )
            )
            Text(
                text = stringResource(R.string.confirmation_paragraph),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
                style = typography.j.copy(
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp
                )
            )
            // The second paragraph formats the customer's email into the string resource. It is
            // the only text here that starts from ModifierExtensions.paragraphTextModifier.
            Text(
                text = stringResource(R.string.confirmation_paragraph_two, email),
                modifier = ModifierExtensions.paragraphTextModifier(Modifier)
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                style = typography.j.copy(
                    fontSize = 14.sp,
                    fontWeight = t_2.A0.weight,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp
                )
            )
        }
    }

    /**
     * The position packs two floats into one Long: x in the high 32 bits and y in the low 32 bits,
     * each unpacked with intBitsToFloat. All four edges count as inside, so a node at (10, 20) of
     * size 100×50 accepts x from 10 to 110 and y from 20 to 70. The method returns false whenever
     * the node or its inner coordinator is detached.
     */
    @JvmStatic
    fun isPositionInBounds(node: DragAndDropNode, position: Long): Boolean {
        if (node.node.isAttached) {
            val coordinator = node.requireLayoutNode().nodes.innerCoordinator
            if (coordinator.isAttached) {
                val topLeft = coordinator.positionInRoot()
                val left = topLeft.x
                val top = topLeft.y
                val size = node.size
                val bottom = size.height + top
                // x is tested before y is unpacked, so a miss on x never decodes the low half.
                val x = java.lang.Float.intBitsToFloat((position shr 32).toInt())
                if (left <= x && x <= size.width + left) {
                    val y = java.lang.Float.intBitsToFloat((position and 0xffffffffL).toInt())
                    if (top <= y && y <= bottom) {
                        return true
                    }
                }
            }
        }
        return false
    }

    // Calls boundsInWindow with a null receiver: a NullPointerException means the method exists,
    // any other failure means it is missing.
    @JvmStatic
    fun canUseBoundsInWindow(): Boolean? {
        try {
            try {
                nullValue<LayoutCoordinates>().boundsInWindow()
            } catch (throwable: NullPointerException) {
            }
            return true
        } catch (throwable: Throwable) {
            return false
        }
    }

    /**
     * T is erased at run time, so this cast never fails, and null comes back typed as whatever the
     * caller asks for.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> nullValue(): T = null as T

    /**
     * Accepts 0 through size − 1, so every index throws when size is 0.
     */
    @JvmStatic
    fun checkElementIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    /**
     * Unlike checkElementIndex, this accepts index == size, the position just past the last
     * element, so 0 is valid for an empty list.
     */
    @JvmStatic
    fun checkPositionIndex(index: Int, size: Int) {
        if (index < 0 || index > size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    /**
     * The bounds are checked before the order, so fromIndex 5 and toIndex 3 with size 2 throws
     * IndexOutOfBoundsException, not IllegalArgumentException. An empty range with fromIndex ==
     * toIndex passes.
     */
    @JvmStatic
    fun checkRangeBounds(fromIndex: Int, toIndex: Int, size: Int) {
        if (fromIndex < 0 || toIndex > size) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        }
        if (fromIndex > toIndex) {
            throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }
    }

    /**
     * Each pixel inset is converted to density-independent units before it goes into the map under
     * the keys top, right, bottom and left.
     */
    @JvmStatic
    fun insetsToMap(insets: EdgeInsets): WritableMap {
        val map = Arguments.createMap()
        map.putDouble("top", PixelUtil.toDIPFromPixel(insets.top).toDouble())
        map.putDouble("right", PixelUtil.toDIPFromPixel(insets.right).toDouble())
        map.putDouble("bottom", PixelUtil.toDIPFromPixel(insets.bottom).toDouble())
        map.putDouble("left", PixelUtil.toDIPFromPixel(insets.left).toDouble())
        return map
    }

    // Spreads the low 16 bits so that a zero bit sits between each of them.
    @JvmStatic
    fun interleaveBits(value: Int): Int {
        // Bits above 16 are dropped first, so the result uses only even bit positions up to bit 30
        // and is never negative. Each mask step halves the block size: 8, then 4, 2 and 1. For
        // example, 11 (binary 1011) becomes 69 (binary 1000101).
        val low = value and 0xffff
        val spread8 = (low or (low shl 8)) and 0x00ff00ff
        val spread4 = (spread8 or (spread8 shl 4)) and 0x0f0f0f0f
        val spread2 = (spread4 or (spread4 shl 2)) and 0x33333333
        return (spread2 or (spread2 shl 1)) and 0x55555555
    }

    @JvmStatic
    fun loadAirshipConfig(context: Context): PropertiesConfig {
        val assets: AssetManager = context.resources.assets
        // The asset root is listed before opening, so a missing file raises FileNotFoundException
        // with a clear message instead of a failure from open. A null listing is treated the same
        // way.
        val fileNames = assets.list("")
        if (fileNames == null || !fileNames.contains("airshipconfig.properties")) {
            throw FileNotFoundException("Unable to find properties file: " + "airshipconfig.properties")
        }
        val properties = Properties()
        var stream: InputStream? = null
        try {
            stream = assets.open("airshipconfig.properties")
            properties.load(stream)
            return buildAirshipConfig(context, properties)
        } finally {
            if (stream != null) {
                try {
                    stream.close()
                } catch (e: IOException) {
                    UALog.d(e, "Failed to close input stream.")
                }
            }
        }
    }

    @JvmStatic
    @Throws(JsonException::class)
    fun parseSenderId(json: JsonValue): SenderConfig {
        val map = json.optMap()
        // A missing key raises JsonException. A present value for which getString yields null
        // becomes an empty sender id rather than an error.
        val senderId = map.get("sender_id")
            ?: throw JsonException(
                StringBuilder().apply {
                    append("Missing required field: '")
                    append("sender_id")
                    append('\'')
                }.toString()
            )
        return SenderConfig(senderId.getString() ?: "")
    }

    @JvmStatic
    fun buildAirshipConfig(context: Context, properties: Properties): PropertiesConfig {
        val stringPropertyNames = properties.stringPropertyNames()

        val pairs = ArrayList<Pair<String, String>>()

        // stringPropertyNames gives each key once, so toMap below sees no duplicate keys.
        for (key in stringPropertyNames) {
            val property = properties.getProperty(key)
            // Trimming drops every character up to and including space, so control characters go
            // as well as blanks. A value made only of spaces becomes empty and its key is left out
            // of the config.
            val value = property?.trim { it <= ' ' }
            if (value != null && value.isNotEmpty()) {
                pairs.add(key to value)
            }
        }

        val values = pairs.toMap()
        return PropertiesConfig(context, values.keys.toList(), values)
    }

    /**
     * The lookup tries the running app processes, then the running services (the limit is
     * Int.MAX_VALUE, so none are cut off), and finally the package name. Any throwable, including
     * one from iterating a null list, also ends in the package name.
     */
    @JvmStatic
    fun getProcessName(context: Context): String {
        try {
            val myPid = android.os.Process.myPid()
            val activityManager = context.getSystemService("activity") as ActivityManager?
                ?: return context.packageName
            for (runningAppProcessInfo in activityManager.runningAppProcesses) {
                if (runningAppProcessInfo != null && runningAppProcessInfo.pid == myPid) {
                    return runningAppProcessInfo.processName
                }
            }
            val runningServices = activityManager.getRunningServices(Int.MAX_VALUE)
            for (runningServiceInfo in runningServices) {
                if (runningServiceInfo != null && runningServiceInfo.pid == myPid) {
                    return runningServiceInfo.process
                }
            }
        } catch (unused: Throwable) {
        }
        return context.packageName
    }

    // Moves the work database and its extra files into the no-backup directory.
    @JvmStatic
    fun migrateWorkDatabase(context: Context) {
        val databasePath = context.getDatabasePath("androidx.work.workdb")
        if (databasePath.exists()) {
            WorkLogger.get()
            val sourcePath = context.getDatabasePath("androidx.work.workdb")
            val noBackupFilesDir = context.noBackupFilesDir
            val destinationPath = File(noBackupFilesDir, "androidx.work.workdb")
            val extraFiles = WorkDatabasePaths.EXTRA_FILES
            val paths = extraFiles.associate {
                File(sourcePath.path + it) to File(destinationPath.path + it)
            }
            for ((source, destination) in paths + (sourcePath to destinationPath)) {
                if (source.exists()) {
                    if (destination.exists()) {
                        WorkLogger.get()
                    }
                    source.renameTo(destination)
                    WorkLogger.get()
                }
            }
        }
    }

    /**
     * The key is kept with a null value rather than removed, so containsKey still reports it.
     */
    @JvmStatic
    fun removeString(bundle: Bundle, key: String) {
        bundle.putString(key, null)
    }

    @JvmStatic
    fun putDeepLinkIntent(intent: Intent, bundle: Bundle) {
        // The intent is stored as a Parcelable under a fixed navigation deep-link key.
        bundle.putParcelable("android-support-nav:controller:deepLinkIntent", intent)
    }

    @JvmStatic
    fun putNestedBundle(bundle: Bundle, key: String, value: Bundle) {
        bundle.putBundle(key, value)
    }

    @JvmStatic
    fun putStringList(bundle: Bundle, key: String, value: List<String>) {
        // An ArrayList is passed straight through, and any other List is first copied into a new
        // ArrayList.
        bundle.putStringArrayList(key, value as? ArrayList<String> ?: ArrayList(value))
    }

    /**
     * The Unity class is looked up by name once and cached, but the UnitySendMessage method is
     * looked up again on every call. The target object name is always UnityFacebookSDKPlugin.
     * Every Exception is swallowed, so a missing Unity runtime turns the call into a silent no-op.
     */
    @JvmStatic
    fun sendUnityMessage(methodName: String, message: String) {
        try {
            if (!::unityPlayer.isInitialized) {
                unityPlayer = Class.forName("com.unity3d.player.UnityPlayer")
            }
            val method = unityPlayer.getMethod(
                "UnitySendMessage",
                String::class.java,
                String::class.java,
                String::class.java
            )
            method.invoke(
                unityPlayer, "UnityFacebookSDKPlugin", methodName, message)
        } catch (exc: Exception) {
        }
    }
}
