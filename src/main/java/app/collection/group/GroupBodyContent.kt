package app.collection.group

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.runtime.callComposable

/**
 * The collection group's heading, the content GroupItemContent reveals (its height is where the top
 * bar's title shows): the group's name. [kind] is the caller's variant (0 is followed by a divider).
 */
class GroupBodyContent(private val state: GroupState, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = callComposable(composer) {
        Text(state.groupName, style = MaterialTheme.typography.headlineMedium, modifier = Modifier.padding(16.dp))
    }
}
