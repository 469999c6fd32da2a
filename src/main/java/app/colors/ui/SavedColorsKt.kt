/*
 * Builds a Compose section that lists saved colors. The section has a header row with an uppercase
 * title and an optional view-all link, then one item per model, each followed by a divider, then a
 * footer. SavedColorsContent passes its callbacks down to ViewAllRow and ColorsList. ColorsList
 * wraps each callback so it is called with the model that was tapped. The footer is either a
 * filled button or a padded thick divider, chosen by showViewAll.
 */
package app.colors.ui

import android.support.v4.media.session.b
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.colordetail.ColorDetailItem
import app.scoring.SavedFavoritesModel
import app.theme.AppTypography
import app.theme.ColorDefaults
import app.ui.buttons.FilledButton
import app.ui.dividers.ThickDivider
import b4.t_2
import com.evdarex.diy.R
import androidx.compose.ui.text.style.LineBreak
import v2.p_2
import java.util.Locale

/**
 * Holds three identical entries built from p_2 values. Nothing in these functions reads this list.
 */
val savedColorsPreviewModels = listOf(
    SavedFavoritesModel(1, "Colonial Revival Green Stone", false, swNumber = "SW 9999", labelColor = Color(p_2.e.toULong()), color = p_2.c),
    SavedFavoritesModel(1, "Colonial Revival Green Stone", false, swNumber = "SW 9999", labelColor = Color(p_2.e.toULong()), color = p_2.c),
    SavedFavoritesModel(1, "Colonial Revival Green Stone", false, swNumber = "SW 9999", labelColor = Color(p_2.e.toULong()), color = p_2.c),
)

/**
 * Its showViewAll picks only the footer. The header link comes from ViewAllRow's own default of
 * true.
 */
@Composable
fun SavedColorsContent(
    models: List<SavedFavoritesModel>,
    navigateToColorDetail: (SavedFavoritesModel) -> Unit,
    navigateToViewAll: () -> Unit,
    titleRes: Int,
    showAddedChip: Boolean = false,
    showViewAll: Boolean = true,
    onDelete: (SavedFavoritesModel) -> Unit = {},
    onCloseClick: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorDefaults.SectionBackground),
    ) {
        ViewAllRow(titleRes, navigateToViewAll)
        ColorsList(models, showAddedChip, navigateToColorDetail, onDelete)
        if (showViewAll) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
            ) {
                // models.size is passed twice: once to pick the plural form and once as the format
                // argument. For example, 3 models selects the "other" form with 3 filled in.
                // Tapping the button calls onCloseClick, not navigateToViewAll.
                FilledButton(
                    text = pluralStringResource(
                        R.plurals.add_x_free_chips,
                        models.size,
                        models.size,
                    ),
                    onClick = onCloseClick,
                )
            }
        } else {
            // When showViewAll is false, the footer is 16dp of bottom padding followed by an 8dp
            // thick divider in the section divider color.
            Spacer(modifier = Modifier.padding(bottom = 16.dp))
            ThickDivider(ColorDefaults.SectionDivider, 8.dp)
        }
    }
}

@Composable
fun ViewAllRow(
    titleRes: Int,
    navigateToViewAll: () -> Unit,
    showViewAll: Boolean = true,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Uppercasing with Locale.ROOT keeps the title the same on every device locale, so letters
        // such as i are not changed by locale-specific case rules.
        val title = stringResource(titleRes).uppercase(Locale.ROOT)
        // weight(1f) gives the title all the width the link does not use, which pushes the link to
        // the end of the row. The 24dp end padding keeps a gap between the title and the link.
        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .padding(end = 24.dp),
            style = AppTypography.h.copy(
                fontSize = 14.sp,
                fontWeight = t_2.C0.weight,
                lineHeight = 16.sp,
                lineBreak = LineBreak.Heading,
            ),
        )
        if (showViewAll) {
            // The whole inner row is clickable, so the label and the caret share one tap target.
            Row(
                modifier = c_2.r(Modifier.padding(start = 12.dp), 2)
                    .clickable { navigateToViewAll() },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.view_all_saved_colors),
                    style = AppTypography.c.copy(
                        color = ColorDefaults.ActionText,
                        fontWeight = t_2.A0.weight,
                    ),
                )
                // The caret reuses the link label as its content description.
                Icon(
                    painter = painterResource(R.drawable.ic_next_caret_small),
                    contentDescription = stringResource(R.string.view_all_saved_colors),
                    modifier = c_2.n(c_2.d(Modifier, 16f), 16f),
                    tint = ColorDefaults.ActionText,
                )
            }
        }
    }
}

@Composable
fun ColorsList(
    models: List<SavedFavoritesModel>,
    showAddedChip: Boolean,
    navigateToColorDetail: (SavedFavoritesModel) -> Unit,
    onDelete: (SavedFavoritesModel) -> Unit,
) {
    b(models.isEmpty()) {
        Column {
            // Each item gets its own lambdas that capture its model, so navigateToColorDetail and
            // onDelete receive that item's model.
            models.forEach { model ->
                ColorDetailItem(
                    model = model,
                    showAddedChip = showAddedChip,
                    onClick = {
                        navigateToColorDetail(model)
                    },
                    onDelete = {
                        onDelete(model)
                    },
                )
                // A divider follows every item, including the last one.
                Divider()
            }
        }
    }
}
