/*
 * Carries three unrelated bodies picked by kind, with five untyped captured values that each
 * branch casts to its own types. Kind 0 fills a LazyListScope for the collection group screen: a
 * reveal item, a sticky pager header, a payment section and a colour detail item, with 10f spacers
 * between them. Kind 1 adds one search result item per string. Any other kind handles a navigation
 * back stack entry and passes the callback the slice of entries since the previous call. The
 * IntRef cursor therefore carries state across calls.
 */
package app.collection.group

import android.os.Bundle
import kotlinx.coroutines.CoroutineScope as TaskScope
import com.evdarex.diy.feature.collections.presentation.screen.groups.collection.CollectionGroupFragment
import app.ui.components.PaymentSectionSlot
import app.colordetail.ComposeContentLambda3 as ColorDetailComposable
import kotlin.jvm.internal.Ref
import app.collections.ComposableLambda
import app.compose.internal.item
import app.compose.internal.stickyHeader
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState as ListState
import androidx.navigation.NavBackStackEntry as NavEntry
import navigator.NavigatorCallback
import androidx.compose.runtime.MutableIntState as IntState
import consult.CollectionPagerContent

class GroupScreenLambda(
    val content: Any?,
    val state: Any?,
    val dataSource: Any?,
    val extra: Any?,
    val onAction: Any?,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        // The captured values must match the kind's casts, or a ClassCastException is thrown.
        when (kind) {
            0 -> {
                val fragment = content as CollectionGroupFragment
                val groupState = state as GroupState
                val dataSourceState = dataSource as IntState
                val extraLambda = extra as ComposableLambda
                val action = onAction as Function1<*, *>
                val scope = p as LazyListScope
                // The first item uses GroupItemContent kind 1, so the reveal content appears
                // without a divider.
                scope.item(
                    content = ComposableLambda(
                        -469298829,
                        GroupItemContent(dataSourceState, groupState, 1),
                        true,
                    )
                )
                val pager = ComposableLambda(
                    -2007163009,
                    CollectionPagerContent(3, groupState, fragment),
                    true,
                )
                // sticky header: the pager stays on top while the list scrolls; it is handed the
                // header's index
                scope.stickyHeader(pager)

                // Items are added in the order they appear on screen, and a 10f spacer follows the
                // header, the payment section and the detail item.
                CollectionGroupFragment.addSpacer(scope, 10f)
                scope.item(content = ComposableLambda(
                            -2112393430,
                            PaymentSectionSlot(
                                6,
                                extraLambda
                            ),
                            true,
                        ))
                CollectionGroupFragment.addSpacer(scope, 10f)

                // Keying the item by selectedTab gives it a new identity whenever the tab changes.
                val key = groupState.selectedTab
                scope.item(
                    key = key,
                    content = ComposableLambda(
                        -23068501,
                        ColorDetailComposable(
                            fragment,
                            groupState,
                            action,
                            8,
                        ),
                        true,
                    ),
                )
                CollectionGroupFragment.addSpacer(scope, 10f)

            }

            1 -> {
                val items = content as List<*>
                val subtitle = state as String
                val subtitleItems = dataSource as TaskScope
                val currentData = extra as ListState
                @Suppress("UNCHECKED_CAST")
                val action = onAction as (Any?) -> Unit
                val scope = p as LazyListScope
                // Each string becomes one item in list order and receives its index. An empty list
                // adds nothing, and a non-String element throws.
                items.forEachIndexed { index, item ->
                    val subcolor = item as String
                    scope.item(
                        content = ComposableLambda(
                            1973441292,
                            SearchResultItem(subcolor, subtitle, subtitleItems, currentData, index, action),
                            true,
                        )
                    )
                }
            }

            else -> {
                val empty = content as Ref.BooleanRef
                val groups = state as ArrayList<*>
                val ref = dataSource as Ref.IntRef
                val callback = extra as NavigatorCallback
                val args = onAction as Bundle
                p as NavEntry
                // The flag is set on every call, whether or not the entry is found.
                empty.element = true

                val list = groups
                // indexOf compares by equals and gives -1 when the entry is not in the list.
                val index = list.indexOf(p)
                val scope = if (index != -1) {
                    // The slice runs from the cursor through the entry. For example, with the
                    // cursor at 0 and the entry at 2, entries 0..2 are passed and the cursor moves
                    // to 3. An entry at index 4 then yields entries 3..4. An entry before the
                    // cursor makes fromIndex exceed toIndex, and subList throws.
                    val subList = list.subList(ref.element, index + 1)
                    // The cursor moves past the entry so that the next call starts after it. It is
                    // left unchanged when the entry is not found.
                    ref.element = index + 1
                    subList
                } else {
                    emptyList()
                }
                // The slice is a view backed by groups, not a copy.
                callback.handle(p.destination, args, p, scope)
            }
        }
    }
}
