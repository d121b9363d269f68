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
private fun previewEnabledFirst() {
    // Loading state built directly rather than from a preset; onEvent ignores everything so
    // previews stay static.
    EditLeftoversScreen(loadingState = EditLeftoversViewState(isLoading = true), onEvent = { })
}

@Preview(showBackground = true)
@Composable
private fun previewFirst() {
    EditLeftoversScreen(loadingState = EditLeftoversPresets.emptyState, onEvent = { })
}

@Preview(showBackground = true)
@Composable
private fun previewSecond() {
    EditLeftoversScreen(loadingState = EditLeftoversPresets.fbsStockState, onEvent = { })
}

@Preview(showBackground = true)
@Composable
private fun previewToggledSecond() {
    EditLeftoversScreen(loadingState = EditLeftoversPresets.zeroFbsStockState, onEvent = { })
}

@Preview(showBackground = true)
@Composable
private fun previewThird() {
    // Error screen with no preset data, only the error flag set.
    EditLeftoversScreen(loadingState = EditLeftoversViewState(isError = true), onEvent = { })
}

@Preview(showBackground = true)
@Composable
private fun previewFourth() {
    EditLeftoversScreen(loadingState = EditLeftoversPresets.emptyFboState, onEvent = { })
}

@Preview(showBackground = true)
@Composable
private fun previewFifth() {
    EditLeftoversScreen(loadingState = EditLeftoversPresets.maxFboState, onEvent = { })
}

@Preview(showBackground = true)
@Composable
private fun previewNinth() {
    EditLeftoversScreen(loadingState = EditLeftoversPresets.largeFbsStockState, onEvent = { })
}

@Preview(showBackground = true)
@Composable
private fun saveErrorNotification() {
    EditLeftoversScreen(
        loadingState = EditLeftoversPresets.fbsStockState,
        onEvent = { }
    )
    // Emitted after the screen so the notification is drawn over it, showing how the save error
    // looks on top of a filled FBS stock state.
    Box(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp)
    ) {
        Notification(
            icon = R.drawable.ic_m_cancel,
            tint = OzonTheme.colors.ozTextPrimaryNegative,
            text = stringResource(R.string.product_detail_edit_leftovers_save_error)
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun errorLoadDataNotification() {
    EditLeftoversScreen(
        loadingState = EditLeftoversPresets.fbsStockState,
        onEvent = { }
    )
    // Same overlay as the save error preview, but with the load-failure text, so both messages can
    // be compared on one background.
    Box(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp)
    ) {
        Notification(
            icon = R.drawable.ic_m_cancel,
            tint = OzonTheme.colors.ozTextPrimaryNegative,
            text = stringResource(R.string.error_load_data)
        )
    }
}
