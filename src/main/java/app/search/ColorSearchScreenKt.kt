/*
 * Builds a color search screen in Compose: ColorSearchScreen stacks a titled top bar, the result
 * area, a footer and a snackbar host in one full-size column. The search status and result list in
 * SearchState decide whether the result area shows nothing, a query label above a swatch grid, or
 * a no-match message. The grid scroll state from z_2.a() is shared by the top bar content and the
 * grid. SearchTextField ties focus, keyboard visibility and a clear button to the query, and
 * reports focus changes through its onSubmit callback.
 */
package app.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltevo.android.tools.setAsSensitive
import com.evdarex.diy.R
import app.theme.AppTypography
import app.theme.ColorDefaults
import app.ui.components.Widgets
import app.ui.components.TextClickAction
import app.ui.selection.SnackbarScreen
import app.colors.ColorComposables
import app.colors.ColorSearchTopBarContent
import app.compose.lazy.x_2
import app.compose.lazy.z_2

/**
 * Icon content for BackButton, kept as one shared top-level lambda.
 */
val searchBarLambda: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.ic_back_arrow), stringResource(R.string.cd_navigate_back))
}

/**
 * Placeholder for SearchTextField, so an empty field shows the same hint text as ColorSearchHint.
 */
val emptyStateLambda: @Composable () -> Unit = {
    ColorSearchHint()
}

/**
 * Content of the clear button in ConditionalIconButton; the null content description gives it no
 * accessibility label.
 */
val noMatchLambda: @Composable () -> Unit = {
    Icon(Icons.Filled.Close, null)
}

@Composable
fun SearchTermLabel(query: String) {
    // The horizontal inset lines the label up with the content below it.
    val modifier = Modifier.padding(horizontal = 16.dp)
    Text(
        stringResource(
            R.string.search_term_label, query
        ),
        modifier,
        style = AppTypography.typography.j.copy(fontSize = 20.sp, letterSpacing = (-0.5).sp, lineHeight = 24.sp)
    );
}

@Composable
fun ColorSearchHint() {
    return Text(stringResource(R.string.color_search_hint), style = AppTypography.typography.j.copy(color = ColorDefaults.hintText))
}

@Composable
fun NoColorMatches() {
    // Chaining adds both paddings, giving 16dp at the bottom and 8dp on each side.
    val modifier = Modifier.padding(bottom = 16.dp)
    val modifier2 = modifier.padding(horizontal = 8.dp)
    val string = stringResource(R.string.no_color_matches_found)
    val currentTypography = AppTypography.typography
    Text(
        string,
        modifier2,
        style = currentTypography.e.copy(fontSize = 22.sp, fontWeight = FontWeight.Medium, lineHeight = 32.sp)
    );
    // Builds the same 16dp-bottom, 8dp-side padding again for the second text.
    val modifier3 = Modifier.padding(bottom = 16.dp).padding(horizontal = 8.dp)
    Text(
        stringResource(
            R.string.improve_search_hint,
        ),
        modifier3,
        style = currentTypography.k.copy(fontSize = 14.sp)
    );
}

@Composable
fun ColorSearchContent(state: SearchState, lazyGridState: x_2, onSwatchDataClicked: (Any?) -> Unit, navigateToColorDetail: (Any?) -> Unit) {
    // Nothing is shown until a search has started
    if (state.searchStatus is SearchStatusEmpty) {
        return;
    }
    // Any status that is neither empty nor a result goes to ColorSwatchList, which shows
    // NoColorMatches when the list is empty.
    if (!(state.searchStatus is SearchStatusResult)) {
        ColorSwatchList(state, onSwatchDataClicked, lazyGridState, navigateToColorDetail);
        return;
    }
    // A result status with an empty list renders nothing here, unlike the branch above, which
    // shows the no-match message.
    if (!state.searchResults.isEmpty()) {
        ColorSwatchList(state, onSwatchDataClicked, lazyGridState, navigateToColorDetail);
    };
}

@Composable
fun ColorSwatchList(state: SearchState, onSwatchDataClicked: (Any?) -> Unit, lazyGridState: x_2, navigateToColorDetail: (Any?) -> Unit) {
    // A non-empty list shows the query label and then the grid; an empty one shows only the
    // no-match message and hint.
    if (!state.searchResults.isEmpty()) {
        SearchTermLabel(state.query);
        ColorSearchBody(state, onSwatchDataClicked, lazyGridState, navigateToColorDetail)
    } else {
        NoColorMatches()
    }
}

@Composable
fun ConditionalBackButton(expanded: Boolean, navigateUp: () -> Unit) {
    // The back button is composed only when expanded is true.
    if (expanded) {
        BackButton(navigateUp);
    };
}

@Composable
fun SearchTextField(query: String, onTextChanged: (String) -> Unit, hideKeyboard: Boolean, onSubmit: (Boolean) -> Unit, focused: Boolean) {
    // remember keeps one FocusRequester across recompositions, so the effects below and the
    // modifier use the same instance.
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Applies the initial focus state once
    LaunchedEffect(Unit) {
        if (focused) {
            focusRequester.requestFocus()
        } else {
            focusManager.clearFocus()
            keyboardController?.hide()
        }
    }
    // Runs on first composition and again each time focused changes; only a change to true
    // requests focus and shows the keyboard.
    LaunchedEffect(focused) {
        if (focused) {
            focusRequester.requestFocus()
            keyboardController?.show()
        }
    }
    // Checked on every recomposition, so the keyboard is hidden again for as long as hideKeyboard
    // stays true.
    if (keyboardController != null && hideKeyboard) {
        keyboardController.hide()
    }
    val modifier = Modifier
        .setAsSensitive(false)
        .fillMaxWidth(1.0f)
        .focusRequester(focusRequester)
        .onFocusChanged { onSubmit(it.isFocused) }
    val background = ColorDefaults.background
    TextField(
        value = query,
        onValueChange = onTextChanged,
        modifier = modifier,
        textStyle = AppTypography.typography.j.copy(color = ColorDefaults.searchText),
        placeholder = emptyStateLambda,
        trailingIcon = { ConditionalIconButton(query.isNotEmpty()) { onTextChanged("") } },
        singleLine = true,
        colors = TextFieldDefaults.colors(
            focusedContainerColor = background,
            unfocusedContainerColor = background,
            disabledContainerColor = background,
            focusedIndicatorColor = background,
            unfocusedIndicatorColor = background,
            disabledIndicatorColor = background
        )
    );
}

@Composable
fun SearchPrompt(onClick: () -> Unit) {
    // Modifier order matters: the first padding is an outer margin, the background and click area
    // cover the pill inside it, and the last padding insets the text and icon within that area.
    Row(
        Modifier
            .padding(top = 6.dp, end = 12.dp, bottom = 6.dp)
            .fillMaxWidth(1.0f)
            .heightIn(min = 48.dp)
            .background(ColorDefaults.background, RoundedCornerShape(50))
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            stringResource(R.string.color_search_hint),
            style = AppTypography.typography.c.copy(color = ColorDefaults.promptText, fontWeight = FontWeight.Normal, lineHeight = 18.sp)
        );
        Icon(
            painterResource(R.drawable.ic_search),
            stringResource(
                R.string.cd_search_colors,
            )
        );
    }
}

@Composable
fun BackButton(navigateUp: () -> Unit) {
    IconButton(onClick = navigateUp, content = searchBarLambda)
}

@Composable
fun ColorSearchBody(state: SearchState, onSwatchDataClicked: (Any?) -> Unit, lazyGridState: x_2, navigateToColorDetail: (Any?) -> Unit) {
    // Each item in searchResults is drawn as a ColorSwatchItem that receives both click callbacks;
    // the two null arguments are passed through as they stand.
    ColorComposables.ColorGrid(state.searchResults, null, null, lazyGridState) { item ->
        ColorComposables.ColorSwatchItem(item, onSwatchDataClicked, navigateToColorDetail)
    }
}

@Composable
fun ColorSearchScreen(state: SearchState, onSwatchDataClicked: (Any?) -> Unit, navigateUp: () -> Unit, onTextChanged: (String) -> Unit, updateSearchStatus: (Any?) -> Unit, navigateToColorDetail: (Any?) -> Unit, expanded: Boolean) {
    // Obtained once here and passed to both the top bar content and the grid, so they share one
    // scroll state.
    val lazyGridState = z_2.a()
    Column(Modifier.fillMaxSize().background(ColorDefaults.background)) {
        // Wraps navigateUp in a new lambda, which is then handed to the top bar action.
        val navigate: () -> Unit = { navigateUp() }
        Widgets.showTitledSection(TextClickAction(R.drawable.ic_back_arrow, R.string.cd_navigate_back, navigate)) {
            ColorSearchTopBarContent(state, lazyGridState, onTextChanged, updateSearchStatus, expanded)
        }
        Column(Modifier.padding(horizontal = 2.dp).padding(top = 16.dp)) {
            ColorSearchContent(state, lazyGridState, onSwatchDataClicked, navigateToColorDetail)
        }
        // The footer and snackbar host come after the content inside the same column.
        ColorComposables.ScreenFooter(variant = 0)
        SnackbarScreen()
    }
}

@Composable
fun ConditionalIconButton(visible: Boolean, onClick: () -> Unit) {
    // When visible is false, nothing is composed, so the trailing icon slot stays empty.
    if (visible) {
        IconButton(onClick = { onClick() }, content = noMatchLambda)
    }
}
