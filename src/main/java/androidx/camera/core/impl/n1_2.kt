/*
 * Provides one Comparator whose ordering is picked by the u0 code given at construction, covering
 * files, views, events, records, layout nodes, sizes, byte arrays and pairs. Each branch casts
 * both arguments to the type it expects, so a mismatched argument throws ClassCastException.
 * Several branches sort descending by comparing the second argument against the first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.camera.core.impl

import activation.Activatable
import android.util.Size
import android.view.View
import appevents.AppEvent
import com.soltefen.mobile.event.process.f_2
import com.soltefen.mobile.event.process.i_2
import com.facebook.react.uimanager.ViewAtIndex
import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.EventOrder
import app.belvera.BelveRa as CrashShield
import files.FileNames
import imageinfo.TouchableImageInfo
import analytics.IndexedItem
import layout.WeightlessLinearLayout
import node.LayoutNode
import ordering.EventOrdering
import records.TimedRecord
import touch.TouchableIcon
import java.io.File
import java.util.Comparator
import kotlin.math.sign

/** Comparator whose ordering is chosen by [u0]. */
class n1_2(@JvmField val u0: Int) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int { return when (u0) {
        0 -> (first as c_2).a.compareTo((second as c_2).a)
        1 -> {
            // Operands are reversed, so the file with the newer lastModified sorts first.
            val file = first as File
            (second as File).lastModified().compareTo(file.lastModified())
        }
        2 -> (first as TouchableIcon).label.compareTo((second as TouchableIcon).label)
        3 -> (first as TouchableImageInfo).order
            .compareTo((second as TouchableImageInfo).order)
        4 -> i_2.a(first as f_2?, second as f_2?)
        5 -> ViewAtIndex.COMPARATOR.compare(first as ViewAtIndex?, second as ViewAtIndex?)
        6 -> EventOrder.compare(first as Event<*>?, second as Event<*>?)
        7 -> {
            val view = first as View
            val otherView = second as View
            // Ascending by heightPercent; branch 8 does the same with widthPercent.
            val weight = (view.layoutParams as WeightlessLinearLayout.LayoutParams).heightPercent
            weight.compareTo((otherView.layoutParams as WeightlessLinearLayout.LayoutParams).heightPercent)
        }
        8 -> {
            val view = first as View
            val otherView = second as View
            val weight = (view.layoutParams as WeightlessLinearLayout.LayoutParams).widthPercent
            weight.compareTo((otherView.layoutParams as WeightlessLinearLayout.LayoutParams).widthPercent)
        }
        9 -> {
            val event = first as AppEvent?
            val otherEvent = second as AppEvent?
            if (!CrashShield.isTracked(EventOrdering::class.java)) {
                // When CrashShield tracks EventOrdering the comparison is skipped and 0 is
                // returned. Any exception thrown inside is reported and also yields 0.
                try {
                    // Newest first; a missing timestamp sorts before any other.
                    val timestamp = event!!.timestamp ?: return -1
                    val otherTimestamp = otherEvent!!.timestamp ?: return 1
                    return otherTimestamp.compareTo(timestamp)
                } catch (e: Throwable) {
                    CrashShield.report(e, EventOrdering::class.java)
                }
            }
            0
        }
        10 -> {
            val event = first as AppEvent
            val otherEvent = second as AppEvent
            // Gives -1 whenever the first timestamp is null, even if both are. Otherwise a null
            // second timestamp gives 1, and two values compare newest first. Branch 13 applies the
            // same rule to TimedRecord.
            var result = -1
            val timestamp = event.timestamp
            if (timestamp != null) {
                val otherTimestamp = otherEvent.timestamp
                result = if (otherTimestamp == null) 1 else otherTimestamp.compareTo(timestamp)
            }
            result
        }
        11 -> {
            val item = first as Activatable
            val other = second as Activatable
            var result = -1
            // Active items come before awaiting ones, and awaiting items before items that are
            // neither. Within the same group the higher activation index comes first. For example,
            // two active items with indices 2 and 5 give sign(5 - 2) = 1, so the first item sorts
            // after.
            if (item.isActive() && other.isActive() || item.isAwaiting() && other.isAwaiting()) {
                result = (other.getActivationIndex() - item.getActivationIndex()).sign
            } else if (!item.isActive()) {
                if (!other.isActive()) {
                    if (item.isAwaiting()) {
                        return -1
                    }
                    if (!other.isAwaiting()) {
                        return 0
                    }
                }
                result = 1
            }
            result
        }
        12 -> {
            val bytes = first as ByteArray
            val otherBytes = second as ByteArray
            // Shorter arrays sort first. Equal lengths compare byte by byte as signed values, so
            // [1, 2] vs [1, 5] returns -3 and a negative byte sorts before 0.
            if (bytes.size == otherBytes.size) {
                for (index in bytes.indices) {
                    val b = bytes[index]
                    val otherB = otherBytes[index]
                    if (b != otherB) {
                        return b - otherB
                    }
                }
                0
            } else {
                bytes.size - otherBytes.size
            }
        }
        13 -> {
            val record = first as TimedRecord
            val otherRecord = second as TimedRecord
            var result = -1
            val timestamp = record.timestamp
            if (timestamp != null) {
                val otherTimestamp = otherRecord.timestamp
                result = if (otherTimestamp == null) 1 else otherTimestamp.compareTo(timestamp)
            }
            result
        }
        14 -> {
            // Names compare in reverse, giving descending alphabetical order.
            val file = first as File
            (second as File).name.compareTo(file.name)
        }
        15 -> {
            val file = first as File
            val otherFile = second as File
            val name = file.name
            val prefixLength = FileNames.prefixLength
            // substring throws StringIndexOutOfBoundsException when either name is shorter than
            // FileNames.prefixLength; characters after the prefix never affect the order.
            name.substring(0, prefixLength).compareTo(otherFile.name.substring(0, prefixLength))
        }
        16 -> {
            val layoutNode = first as LayoutNode
            val otherNode = second as LayoutNode
            val zIndex = layoutNode.nodes.outer.zIndex
            val otherZIndex = otherNode.nodes.outer.zIndex
            // Lower zIndex sorts first; an equal zIndex falls back to ascending placeOrder.
            if (zIndex == otherZIndex) {
                layoutNode.placeOrder().compareTo(otherNode.placeOrder())
            } else {
                zIndex.compareTo(otherZIndex)
            }
        }
        17 -> (first as IndexedItem).index.compareTo((second as IndexedItem).index)
        18 -> {
            val one = first as Size
            // Areas are multiplied as Long so large dimensions cannot overflow Int, and sign maps
            // the difference to -1, 0 or 1. For example, 640x480 vs 800x600 gives -1.
            val two = second as Size
            (one.width.toLong() * one.height - two.width.toLong() * two.height).sign
        }
        else -> {
            // Orders pairs by second minus first. For (2, 10) the span is 8 and for (5, 6) it is
            // 1, so the result is 7 and (2, 10) sorts after. Both components must be Numbers.
            val value1 = first as Pair<*, *>
            val value2 = second as Pair<*, *>
            (value1.second as Number).toInt() - (value1.first as Number).toInt() -
                ((value2.second as Number).toInt() - (value2.first as Number).toInt())
        }
    } }
}
