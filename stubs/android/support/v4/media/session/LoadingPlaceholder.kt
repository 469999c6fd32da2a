// Bridge for android.support.v4.media.session.LoadingPlaceholder (and b, the same under its other
// name), a name in no artifact: a browse section's items, or a loading spinner in their place while
// there are none yet.
package android.support.v4.media.session

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LoadingPlaceholder(loading: Boolean, content: @Composable () -> Unit) {
    if (loading) CircularProgressIndicator(Modifier.padding(16.dp)) else content()
}

@Composable
fun b(loading: Boolean, content: @Composable () -> Unit) = LoadingPlaceholder(loading, content)
