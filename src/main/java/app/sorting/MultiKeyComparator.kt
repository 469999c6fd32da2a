/*
 * Implements one Comparator in which `kind`, fixed at construction, chooses the item type and the
 * field that decide the order. Each call casts both arguments to that kind's type, so a comparator
 * must only sort items of that type or it throws ClassCastException. Most branches hand the two
 * values to AppHelpers2.compareNullable, and branches that pass the second item's value first give
 * the reverse of that order. DEFAULT is a shared kind-16 instance.
 */
package app.sorting

import android.view.View
import app.automation.ScheduleWithExpiry
import app.norvatra.CRTColor
import app.colors.BasicColorDetails
import app.colors2.ColorCollection
import app.colors2.getRankFromCriterionI
import app.colors2.getRankFromCriterionN
import app.dispatch4.DispatchItem
import app.experience.ExperienceEvent
import app.items.ItemWithClass
import app.ordering.OrderedItem
import app.pairs.KeyValuePair
import app.priority.PriorityItem
import app.ranking.SortableItem
import app.recycler.ItemConfig
import app.recycler.RankItem
import app.sortkeys.SortableIntItem
import app.sortkeys.SortableKeyItem
import app.support.util.AppHelpers2
import app.tasks.TaskItem
import collection.CollectionSectionDetails
import com.google.android.gms.common.api.Scope
import com.launchdarkly.sdk.android.t_2
import com.evdarex.diy.service.colors.data.datasource.api.model.StripColorApiModel
import unnamed.Util
import java.util.Comparator
import java.util.Objects

/**
 * Kinds 0 to 28 select their own branch; any other value falls through to the last branch, which
 * ranks ColorCollection by criterion N.
 */
class MultiKeyComparator(@JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return when (kind) {
            0 -> {
                val timed1 = o1 as TimedItem
                val timed2 = o2 as TimedItem
                val t1 = timed1.timestamp
                val t2 = timed2.timestamp
                // An explicit three-way test in ascending order: timestamps 5 and 9 give -1, equal
                // timestamps give 0.
                if (t1 < t2) -1 else (if (t2 == t1) 0 else 1)
            }
            1 -> {
                val h1 = (o1 as View).z
                val h2 = (o2 as View).z
                // The second view's z is passed first, which reverses the order compareNullable
                // gives for (h1, h2).
                AppHelpers2.compareNullable(h2, h1)
            }
            2 -> {
                val yi1 = o1 as View
                val yi2 = o2 as View
                // Views sort by their top position, top edge first: tops 40 and 100 give -60, so
                // the view at 40 comes first.
                yi1.top - yi2.top
            }
            // Natural order of the first item; o2 is passed unchanged, so it must be a type the
            // first item's compareTo accepts.
            3 -> (o1 as Comparable<Any?>).compareTo(o2)
            4 -> {
                val color1 = o1 as t_2
                val color2 = o2 as t_2
                color1.b.compareTo(color2.b)
            }
            5 -> {
                val rank1 = o1 as RankItem
                val rank2 = o2 as RankItem
                // Ascending by rank: ranks 3 and 7 give -4.
                rank1.rank - rank2.rank
            }
            6 -> {
                val config1 = o1 as ItemConfig
                val config2 = o2 as ItemConfig
                val component1 = config1.recyclerView
                val component2 = config2.recyclerView
                // Items with a recyclerView come before items without one. Next, an immediate item
                // comes before a non-immediate one. Then the larger distance comes first:
                // distances 5 and 3 give 3 - 5 = -2, so the item at 5 leads. Last, the smaller
                // direction comes first.
                if ((component1 == null) != (component2 == null)) {
                    if (component1 != null) -1 else 1
                } else {
                    val f = config1.immediate
                    if (f == config2.immediate) {
                        val distance = config2.distance - config1.distance
                        if (distance != 0) {
                            distance
                        } else {
                            val dir = config1.direction - config2.direction
                            if (dir != 0) dir else 0
                        }
                    } else {
                        if (f) -1 else 1
                    }
                }
            }
            7 -> {
                // The event is read from o2 first, so timestamps order opposite to what
                // compareNullable gives for (o1, o2).
                val event1 = (o2 as KeyValuePair<*, *>).value as ExperienceEvent
                val event2 = (o1 as KeyValuePair<*, *>).value as ExperienceEvent
                AppHelpers2.compareNullable(event1.timestamp, event2.timestamp)
            }
            8 -> {
                // Kinds 8 and 9 apply the same rule, ordering map entries by their Int key.
                val key1 = (o1 as Map.Entry<*, *>).key as Int?
                val key2 = (o2 as Map.Entry<*, *>).key as Int?
                AppHelpers2.compareNullable(key1, key2)
            }
            9 -> {
                val key1 = (o1 as Map.Entry<*, *>).key as Int?
                val key2 = (o2 as Map.Entry<*, *>).key as Int?
                AppHelpers2.compareNullable(key1, key2)
            }
            10 -> {
                val li1 = o1 as SortableIntItem
                val li2 = o2 as SortableIntItem
                AppHelpers2.compareNullable(li1.order, li2.order)
            }
            11 -> {
                val order1 = (o1 as SortableKeyItem).order
                val order2 = (o2 as SortableKeyItem).order
                AppHelpers2.compareNullable(order1, order2)
            }
            12 -> {
                val lrv1 = (o1 as BasicColorDetails).lrv
                val lrv2 = (o2 as BasicColorDetails).lrv
                // lrv2 is passed first, which reverses compareNullable's order; kind 25 does the
                // same for CRTColor.
                AppHelpers2.compareNullable(lrv2, lrv1)
            }
            13 -> {
                val title1 = (o1 as TaskItem).title
                val title2 = (o2 as TaskItem).title
                AppHelpers2.compareNullable(title1, title2)
            }
            14 -> {
                val dt1 = (o1 as ScheduleWithExpiry).schedule.expiry
                val dt2 = (o2 as ScheduleWithExpiry).schedule.expiry
                AppHelpers2.compareNullable(dt1, dt2)
            }
            15 -> {
                val attempts1 = (o1 as DispatchItem).attempts
                val attempts2 = (o2 as DispatchItem).attempts
                // Ascending, so items with fewer attempts sort first.
                attempts1.compareTo(attempts2)
            }
            16 -> {
                // Both the source arguments and the compareTo receiver are swapped, and the two
                // swaps cancel, so kind 16 orders exactly like kind 17.
                val priority1 = (o2 as Scope).v0
                val priority2 = (o1 as Scope).v0
                priority2.compareTo(priority1)
            }
            17 -> {
                val priority1 = (o1 as Scope).v0
                val priority2 = (o2 as Scope).v0
                priority1.compareTo(priority2)
            }
            18 -> {
                var left = o1 as Map.Entry<*, *>
                var right = o2 as Map.Entry<*, *>
                // Null entries throw here; a null key then throws at the cast to Comparable,
                // before compareTo runs.
                Objects.requireNonNull<Map.Entry<*, *>>(left)
                Objects.requireNonNull<Map.Entry<*, *>>(right)
                var leftKey = left.key
                var rightKey = right.key
                (leftKey as Comparable<Any?>).javaClass
                (rightKey as Comparable<Any?>).javaClass
                leftKey.compareTo(rightKey)
            }
            19 -> {
                val sort1 = (o1 as PriorityItem).value
                val sort2 = (o2 as PriorityItem).value
                // Ascending by the difference of the two values.
                sort1 - sort2
            }
            20 -> {
                val order1 = (o1 as OrderedItem).order
                val order2 = (o2 as OrderedItem).order
                // Ascending by order.
                order1.compareTo(order2)
            }
            21 -> {
                (o2 as ItemWithClass).javaClass
                val v1: Int? = 2
                (o1 as ItemWithClass).javaClass
                val v2: Int? = 2
                AppHelpers2.compareNullable(v1, v2)
            }
            22 -> throw Util.errorFor(o2)
            23 -> {
                val pos1 = (o1 as CollectionSectionDetails).sortPosition
                val pos2 = (o2 as CollectionSectionDetails).sortPosition
                AppHelpers2.compareNullable(pos1, pos2)
            }
            24 -> {
                // Kind 24 swaps both where each value is read from and the order in which the
                // values are passed, and the swaps cancel, so it orders the same way as kind 23.
                val pos1 = (o2 as CollectionSectionDetails).sortPosition
                val pos2 = (o1 as CollectionSectionDetails).sortPosition
                AppHelpers2.compareNullable(pos2, pos1)
            }
            25 -> {
                val lrv1 = (o1 as CRTColor).lrv
                val lrv2 = (o2 as CRTColor).lrv
                // Reversed, like kind 12: the second item's lrv is passed first.
                AppHelpers2.compareNullable(lrv2, lrv1)
            }
            26 -> {
                val priority1 = (o1 as SortableItem).priority
                val priority2 = (o2 as SortableItem).priority
                AppHelpers2.compareNullable(priority1, priority2)
            }
            27 -> {
                val pos1 = (o1 as StripColorApiModel).stripPosition
                val pos2 = (o2 as StripColorApiModel).stripPosition
                AppHelpers2.compareNullable(pos1, pos2)
            }
            28 -> {
                // Ascending by the rank that getRankFromCriterionI computes for each collection.
                val order1 = (o1 as ColorCollection).getRankFromCriterionI()
                val order2 = (o2 as ColorCollection).getRankFromCriterionI()
                AppHelpers2.compareNullable(order1, order2)
            }
            else -> {
                // Fallback for every kind above 28 and any negative kind.
                val pos1 = (o1 as ColorCollection).getRankFromCriterionN()
                val pos2 = (o2 as ColorCollection).getRankFromCriterionN()
                AppHelpers2.compareNullable(pos1, pos2)
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT = MultiKeyComparator(16)
    }
}
