package ru.renlero.uikit.widgets

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

/**
 * Adapter that accepts either naming set and forwards to the main overload below, with the primary
 * names winning when both are given. Text falls back to searchString and then to an empty string,
 * so it is never null. Either placeholderRes or hint must be non-null, and either onInputChanged
 * or searchAction must be non-null; otherwise the !! throws a NullPointerException during
 * composition.
 */
@Composable
fun NavbarSearchField(
    text: String? = null,
    modifier: Modifier = Modifier,
    textFieldModifier: Modifier = Modifier,
    @StringRes placeholderRes: Int? = null,
    onInputChanged: ((String) -> Unit)? = null,
    testTag: String? = null,
    // searchString, hint and searchAction: the names other callers give text, placeholderRes and
    // onInputChanged
    searchString: String? = null,
    @StringRes hint: Int? = null,
    searchAction: ((String) -> Unit)? = null,
) {
    NavbarSearchField(
        text = text ?: searchString.orEmpty(),
        modifier = modifier,
        textFieldModifier = textFieldModifier,
        placeholder = stringResource((placeholderRes ?: hint)!!),
        onInputChanged = (onInputChanged ?: searchAction)!!,
        testTag = testTag,
    )
}

/**
 * The caller owns the text: every keystroke goes to onInputChanged, and the field only shows what
 * comes back in text.
 */
@Composable
fun NavbarSearchField(
    text: String,
    modifier: Modifier = Modifier,
    textFieldModifier: Modifier = Modifier,
    placeholder: String,
    onInputChanged: (String) -> Unit,
    onSearchClick: (String) -> Unit = {},
    @DrawableRes endIconRes: Int? = null,
    testTag: String? = null,
    height: Float = 36F,
) {
    val focusRequester = remember { FocusRequester() }
    // Starts as true, so the placeholder stays hidden until onFocusChanged reports the field
    // unfocused. rememberSaveable keeps the last focus flag across configuration changes.
    val focus = rememberSaveable { mutableStateOf(true) }
    // Used by the keyboard Search action below, which only clears focus and does not call
    // onSearchClick.
    val focusManager = LocalFocusManager.current
    // textFieldModifier is applied to the editable field itself, while modifier is applied to the
    // decoration Box. The two-stop gradient uses the same accent colour at 0 and 1, so the cursor
    // is drawn in one solid colour.
    BasicTextField(
        value = text,
        onValueChange = { onInputChanged(it) },
        modifier = Modifier
            .then(textFieldModifier)
            .focusRequester(focusRequester)
            .onFocusChanged { focus.value = it.isFocused }
            .fillMaxWidth()
            .height(height.dp)
            .testTag(testTag ?: ""),
        textStyle = OzonTheme.typography.bodyL,
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { focusManager.clearFocus() }),
        singleLine = true,
        cursorBrush = Brush.verticalGradient(
            0F to OzonTheme.colors.ozAccentPrimary,
            1F to OzonTheme.colors.ozAccentPrimary,
        ),
        decorationBox = { innerTextField ->
            Box(
                modifier = modifier
                    .background(OzonTheme.colors.ozBgPrimary, RoundedCornerShape(18.dp))
                    .padding(vertical = 8.dp, horizontal = 10.dp),
            ) {
                // The 34dp end padding keeps text clear of the 24dp end icon, leaving 10dp between
                // them.
                Row(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(end = 34.dp),
                ) {
                    // Tapping the magnifier moves focus into the field through the same
                    // FocusRequester attached to BasicTextField.
                    IconButton(
                        onClick = focusRequester::requestFocus,
                        modifier = Modifier.size(20.dp),
                        content = {
                            Icon(
                                painter = painterResource(R.drawable.lib_s_search_strict_20),
                                tint = OzonTheme.colors.ozTextPrimary,
                                contentDescription = null,
                                modifier = Modifier.size(20.dp),
                            )
                        },
                    )
                    Spacer(modifier = Modifier.size(6.dp))
                    // The placeholder shows only when the field is both empty and unfocused. For
                    // example, empty text with focus shows just the cursor, and "abc" without
                    // focus shows "abc".
                    if (text.isEmpty() && !focus.value) {
                        Text(
                            text = placeholder,
                            color = OzonTheme.colors.ozTextSecondary,
                            overflow = TextOverflow.Ellipsis,
                            style = OzonTheme.typography.bodyL,
                        )
                    }
                    // Placed after the placeholder in the same Row, so while the placeholder is
                    // visible the input area sits to its right.
                    innerTextField()
                }
                // The end slot changes with the content: empty text shows the optional endIconRes
                // (nothing if it is null), and non-empty text shows the clear cross.
                if (text.isEmpty()) {
                    endIconRes?.let {
                        // Tinted with the primary text colour, unlike the clear cross, which uses
                        // EndIcon's secondary default.
                        EndIcon(
                            iconRes = it,
                            modifier = Modifier.align(Alignment.CenterEnd),
                            tint = OzonTheme.colors.ozTextPrimary,
                            onClick = { onSearchClick(text) },
                        )
                    }
                } else {
                    // Clearing works by reporting an empty string to the caller, which must pass
                    // it back as text for the field to empty.
                    EndIcon(
                        iconRes = R.drawable.ic_s_cross_circle,
                        modifier = Modifier.align(Alignment.CenterEnd),
                        onClick = { onInputChanged("") },
                    )
                }
            }
        },
    )
}

/**
 * A 24dp icon button wrapped in a Row that carries the caller's modifier, which lets the parent
 * Box align it at CenterEnd. A null tint falls back to the secondary text colour.
 */
@Composable
fun EndIcon(
    modifier: Modifier,
    onClick: () -> Unit,
    @DrawableRes iconRes: Int,
    tint: Color? = null,
    enabled: Boolean = true,
) {
    Row(modifier = modifier) {
        IconButton(
            onClick = { onClick() },
            modifier = Modifier.size(24.dp),
            enabled = enabled,
            content = {
                Icon(
                    painter = painterResource(iconRes),
                    tint = tint ?: OzonTheme.colors.ozTextSecondary,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                )
            },
        )
    }
}

/**
 * Uses non-empty text, so the preview shows the clear cross instead of the placeholder.
 */
@Preview(showSystemUi = true)
@Composable
private fun NavbarSearchFieldPreview() {
    OzonTheme {
        // Goes through the adapter overload, which resolves placeholderRes to a string before
        // delegating.
        NavbarSearchField(
            text = "Молоко",
            placeholderRes = R.string.app_s_search_products_by_orders,
            onInputChanged = {},
        )
    }
}
