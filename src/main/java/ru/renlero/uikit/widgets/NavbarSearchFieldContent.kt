package ru.renlero.uikit.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The navigation bar's search field ([NavbarSearchField]) under the name and parameter names the
 * screens call: the query as value (or text), the placeholder (or hint), the change callback and
 * the keyboard's search action as onSubmit. The first name given wins.
 */
@Composable
fun NavbarSearchFieldContent(
    value: String? = null,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    onValueChange: (String) -> Unit,
    text: String? = null,
    hint: String? = null,
    onSubmit: (String) -> Unit = {},
) {
    NavbarSearchField(
        text = value ?: text.orEmpty(),
        modifier = modifier,
        placeholder = placeholder ?: hint.orEmpty(),
        onInputChanged = onValueChange,
        onSearchClick = onSubmit,
    )
}
