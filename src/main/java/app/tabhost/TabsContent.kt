package app.tabhost

import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.tabs.TabsState

/** The state's tabs in a row, its selected one marked; a tab's click hands the tab's name to [onTabClick]. */
@Composable
fun TabsContent(state: TabsState, onTabClick: (String) -> Unit) {
    TabRow(selectedTabIndex = state.selectedIndex) {
        state.tabs.forEachIndexed { index, tab ->
            Tab(selected = index == state.selectedIndex, onClick = { onTabClick(tab) }, text = { Text(tab) })
        }
    }
}
