/*
 * Renders the edit-leftovers screen in Android Studio previews, one preview per view state, with
 * onEvent left as a no-op so nothing reacts to clicks or input. Most states come from
 * EditLeftoversPresets. The loading and error states are built inline by setting a single flag on
 * EditLeftoversViewState. The last two previews emit a notification after the screen in the same
 * composable, so both appear in one preview.
 */
package ru.renlero.seller.products.detail.editLeftovers.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Notification

@Preview(showBackground = true)
@Composable
internal fun previewEnabledFirst() {
    // Only isLoading is set and every other field keeps its default, so this preview isolates the
    // loading layout.
    EditLeftoversScreen(viewState = EditLeftoversViewState(isLoading = true), onEvent = { })
}

@Preview(showBackground = true)
@Composable
private fun previewFirst() {
    EditLeftoversScreen(viewState = EditLeftoversPresets.emptyState, onEvent = { })
}

@Preview(showBackground = true)
@Composable
internal fun previewSecond() {
    EditLeftoversScreen(viewState = EditLeftoversPresets.fbsStockState, onEvent = { })
}

@Preview(showBackground = true)
@Composable
internal fun previewToggledSecond() {
    EditLeftoversScreen(viewState = EditLeftoversPresets.zeroFbsStockState, onEvent = { })
}

@Preview(showBackground = true)
@Composable
internal fun previewThird() {
    // Only isError is set and all other fields keep their defaults, giving the bare error state.
    EditLeftoversScreen(viewState = EditLeftoversViewState(isError = true), onEvent = { })
}

@Preview(showBackground = true)
@Composable
internal fun previewFourth() {
    EditLeftoversScreen(viewState = EditLeftoversPresets.emptyFboState, onEvent = { })
}

@Preview(showBackground = true)
@Composable
internal fun previewFifth() {
    EditLeftoversScreen(viewState = EditLeftoversPresets.maxFboState, onEvent = { })
}

@Preview(showBackground = true)
@Composable
internal fun previewSixth() {
    EditLeftoversScreen(viewState = EditLeftoversPresets.invalidFbsStockState, onEvent = { })
}

@Preview(showBackground = true)
@Composable
internal fun previewNinth() {
    EditLeftoversScreen(viewState = EditLeftoversPresets.largeFbsStockState, onEvent = { })
}

@Preview(showBackground = true)
@Composable
internal fun saveErrorNotification() {
    // The screen uses the same preset as previewSecond, so any difference between the two previews
    // comes from the notification emitted next.
    EditLeftoversScreen(
        viewState = EditLeftoversPresets.fbsStockState,
        onEvent = { }
    )
    // The 8 dp padding on every side keeps the notification off the edges of the preview.
    Box(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp)
    ) {
        Notification(
            icon = R.drawable.ic_m_cancel,
            color = OzonTheme.colors.ozTextPrimaryNegative,
            text = stringResource(R.string.product_detail_edit_leftovers_save_error)
        )
    }
}

@Preview(showBackground = true)
@Composable
internal fun errorLoadDataNotification() {
    // Same structure as saveErrorNotification; only the string resource differs, here the generic
    // load-data error text.
    EditLeftoversScreen(
        viewState = EditLeftoversPresets.fbsStockState,
        onEvent = { }
    )
    Box(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp)
    ) {
        Notification(
            icon = R.drawable.ic_m_cancel,
            color = OzonTheme.colors.ozTextPrimaryNegative,
            text = stringResource(R.string.error_load_data)
        )
    }
}
