/*
 * Renders one group tab inside a lazy list through the low-level Composer API. The group name,
 * uppercased, becomes the tab title, and the tab counts as selected when the name equals
 * selectedTab. A remembered SelectTabAction is the click handler, and all three values go to
 * z3_2.f.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.collection.group

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import com.google.android.gms.internal.measurement.z3_2
import kotlinx.coroutines.CoroutineScope
import java.util.Locale

internal class SearchResultItem(
    private val groupName: String,
    private val selectedTab: String,
    private val onSelectTab: CoroutineScope,
    private val allColors: LazyListState,
    private val shouldShowTabs: Int,
    private val onColorSelected: (Any?) -> Unit,
) : (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(item: LazyItemScope, composer: Composer, flags: Int) {
        // The masked flags equal 16 only when the low change bits say nothing changed, as when
        // flags is 0x10; shouldExecute can then skip the body. With 0x11 the result is 17, so the
        // body runs.
        if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
            val tabTitle = groupName.uppercase(Locale.ROOT)
            val isSelected = selectedTab == groupName
            val keysChanged = composer.changedInstance(onSelectTab) or composer.changed(allColors) or
                composer.changed(shouldShowTabs)
            val changed = composer.changed(onColorSelected) or keysChanged or composer.changed(groupName)
            // Click handler is remembered and rebuilt only when a captured value changes
            var scopeHolder = composer.rememberedValue()
            // Composer.Empty marks the first composition, when no handler has been stored yet.
            if (changed || scopeHolder == Composer.Empty) {
                scopeHolder = SelectTabAction(onSelectTab, onColorSelected, groupName, allColors, shouldShowTabs)
                composer.updateRememberedValue(scopeHolder)
            }
            @Suppress("UNCHECKED_CAST")
            z3_2.f(tabTitle, isSelected, scopeHolder as () -> Unit, composer, 0)
        } else {
            // Skipping must still move past this group so the slot table stays aligned.
            composer.skipToGroupEnd()
        }
    }
}
