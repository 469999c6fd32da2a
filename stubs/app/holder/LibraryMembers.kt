// Bridges for obfuscated member names the holder calls on library classes, each handing on to the real
// library's member: LaunchDarkly's context, value and attribute reference, Gson's JsonWriter,
// WindowInsetsCompat, appcompat's toolbar, and Material's BottomAppBar (whose inset fields and layout
// steps are private, so they are reached by reflection).
package app.holder

import android.animation.Animator
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.ToolbarWidgetWrapper
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.gson.stream.JsonWriter
import com.launchdarkly.sdk.AttributeRef
import com.launchdarkly.sdk.ContextKind
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.LDValueType

internal fun AttributeRef.d(): Int = depth
internal fun AttributeRef.c(index: Int): String = getComponent(index)

internal fun LDValue.e(): LDValueType = type
internal fun LDValue.h(): Iterable<String> = keys()
internal fun LDValue.d(name: String): LDValue = get(name)

internal fun LDContext.a(): Iterable<String> = customAttributeNames
internal fun LDContext.g(): String = key
internal fun LDContext.h(): ContextKind = kind
internal fun LDContext.i(): String? = name
internal fun LDContext.j(index: Int): AttributeRef = getPrivateAttribute(index)
internal fun LDContext.k(): Int = privateAttributeCount
internal fun LDContext.l(attribute: String): LDValue = getValue(attribute)
internal fun LDContext.m(): Boolean = isAnonymous
internal val ContextKind.u0: String get() = toString()

internal fun JsonWriter.stringValue(value: String?): JsonWriter = value(value)
internal fun JsonWriter.booleanValue(value: Boolean): JsonWriter = value(value)

@Suppress("DEPRECATION")
internal fun WindowInsetsCompat.i(): Int = systemWindowInsetBottom
@Suppress("DEPRECATION")
internal fun WindowInsetsCompat.j(): Int = systemWindowInsetLeft
@Suppress("DEPRECATION")
internal fun WindowInsetsCompat.k(): Int = systemWindowInsetRight

internal val ToolbarWidgetWrapper.a: Toolbar get() = viewGroup as Toolbar
internal fun Toolbar.p(): Boolean = isOverflowMenuShowing

private fun BottomAppBar.field(name: String): java.lang.reflect.Field =
    BottomAppBar::class.java.getDeclaredField(name).apply { isAccessible = true }

private fun BottomAppBar.step(name: String) {
    BottomAppBar::class.java.getDeclaredMethod(name).apply { isAccessible = true }.invoke(this)
}

internal val BottomAppBar.A1: Boolean get() = field("paddingBottomSystemWindowInsets").getBoolean(this)
internal val BottomAppBar.B1: Boolean get() = field("paddingLeftSystemWindowInsets").getBoolean(this)
internal val BottomAppBar.C1: Boolean get() = field("paddingRightSystemWindowInsets").getBoolean(this)
internal var BottomAppBar.H1: Int
    get() = field("bottomInset").getInt(this)
    set(value) = field("bottomInset").setInt(this, value)
internal var BottomAppBar.I1: Int
    get() = field("rightInset").getInt(this)
    set(value) = field("rightInset").setInt(this, value)
internal var BottomAppBar.J1: Int
    get() = field("leftInset").getInt(this)
    set(value) = field("leftInset").setInt(this, value)
internal val BottomAppBar.r1: Animator? get() = field("menuAnimator").get(this) as Animator?
internal val BottomAppBar.q1: Animator? get() = field("modeAnimator").get(this) as Animator?
internal fun BottomAppBar.I() = step("setCutoutStateAndTranslateFab")
internal fun BottomAppBar.H() = step("setActionMenuViewPosition")
