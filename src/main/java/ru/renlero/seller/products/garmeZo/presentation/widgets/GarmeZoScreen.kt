/*
 * Renders one screen from a view state and passes every user gesture upward as an action, keeping
 * no state of its own. A column holds a navigation bar on top. Below the bar, the state's mode
 * picks the body: an error view with a retry button for either of two error kinds, a full-screen
 * loader, the scrollable content, or an empty view. Back, the info hint and both retry buttons
 * each send their own action through the same callback, so the caller decides what happens next.
 */
package ru.renlero.seller.products.garmeZo.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.garmeZo.presentation.GarmeZoAction
import ru.renlero.seller.products.garmeZo.presentation.GarmeZoState
import ru.renlero.seller.products.garmeZo.presentation.GarmeZoViewState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageContent
import ru.renlero.uikit.widgets.FullscreenLoader
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithOptionalIcon

/**
 * Reads only viewState and calls only onAction, so whoever supplies the state and handles the
 * actions controls all of this screen's behaviour.
 */
@Composable
internal fun GarmeZoScreen(
    viewState: GarmeZoViewState,
    onAction: (GarmeZoAction) -> Unit,
) {

    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The navigation bar sits outside the mode switch, so it is drawn in every mode, including
        // errors and loading, and back navigation stays available while the content is missing.
        NavigationBarWithOptionalIcon(
            title = stringResource(R.string.price_defect_rate_screen_name),
            onNavigationClicked = { onAction(GarmeZoAction.NavigateBack) },
            content = {
                // The hint button is shown only when there is documentation to open
                if (viewState.garmeZo?.documentationUrl != null) {
                    IconButton(
                        onClick = { onAction(GarmeZoAction.OpenEducationHint) },
                        content = {
                            Icon(
                                imageVector = Icons.Outlined.Info,
                                contentDescription = null,
                            )
                        },
                    )
                }
            },
        )

        // The hint button above checks garmeZo rather than mode, so it can appear over the error,
        // loading or empty view whenever the state still holds a garmeZo with a documentation URL.
        // The two error branches differ only in their texts, and both send Retry.
        when (viewState.mode) {
            is GarmeZoState.Error.UnknownError -> ErrorMessageContent(
                modifier = Modifier.padding(horizontal = 32.dp),
                title = stringResource(R.string.price_defect_rate_error_title),
                caption = stringResource(R.string.failed_to_load_data_subtitle),
                image = painterResource(R.drawable.errors_i),
                buttonText = stringResource(R.string.error_refresh_label),
                onButtonClick = { onAction(GarmeZoAction.Retry) },
            )

            is GarmeZoState.Error.NetworkError -> ErrorMessageContent(
                modifier = Modifier.padding(horizontal = 32.dp),
                title = stringResource(R.string.error_no_internet_title),
                caption = stringResource(R.string.error_no_internet_description),
                image = painterResource(R.drawable.errors_i),
                buttonText = stringResource(R.string.error_refresh_label),
                onButtonClick = { onAction(GarmeZoAction.Retry) },
            )

            is GarmeZoState.Loading -> FullscreenLoader()

            is GarmeZoState.Loaded -> {
                // If mode is Loaded but garmeZo is null, nothing is drawn below the
                // navigation bar.
                viewState.garmeZo?.let { garmeZo ->
                   GarmeZoScrollableContent(garmeZo, onAction)
                }
            }

            is GarmeZoState.Empty -> PdrEmptyScreen(onAction)
        }
    }
}
