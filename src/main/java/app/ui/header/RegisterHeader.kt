package app.ui.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import app.ui.components.RevealContent
import com.evdarex.diy.R

/**
 * A sign-up step's heading: its title over [content] (as the first commit's compiled heading,
 * app/ui/components/ContentLambda.java case 5, draws it); its height is kept in [headerState],
 * after which the title bar shows the title.
 */
@Composable
fun RegisterHeader(headerState: MutableIntState, content: @Composable () -> Unit) {
    RevealContent(headerState) {
        Column(Modifier.padding(horizontal = 24.dp, vertical = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(stringResource(R.string.register_user_screen_title), style = AppTypography.displaySmall)
            content()
        }
    }
}
