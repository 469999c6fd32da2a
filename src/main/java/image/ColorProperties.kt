package image

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evdarex.diy.R
import androidx.compose.ui.unit.dp
import model.ColorModel

/** The colour's number, light reflectance, location, RGB and hex values, families, collections and description. */
@Composable
fun ColorProperties(color: ColorModel) {
    Column(Modifier.padding(vertical = 8.dp)) {
        Text(color.code, style = MaterialTheme.typography.titleSmall)
        listOf(
            stringResource(R.string.full_color_details_lrv) to color.lrv,
            stringResource(R.string.full_color_details_location_number) to color.locationNumber
        ).filter { it.second.isNotEmpty() }.forEach { (label, value) ->
            Text("$label: $value", style = MaterialTheme.typography.bodyMedium)
        }
        listOf(
            color.hex,
            listOf(color.red, color.green, color.blue).filter { it.isNotEmpty() }.joinToString(", "),
            color.families.joinToString(", "),
            color.collections.joinToString(", ")
        ).filter { it.isNotEmpty() }.forEach { Text(it, style = MaterialTheme.typography.bodyMedium) }
        if (color.description.isNotEmpty()) {
            Text(color.description, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(top = 8.dp))
        }
    }
}
