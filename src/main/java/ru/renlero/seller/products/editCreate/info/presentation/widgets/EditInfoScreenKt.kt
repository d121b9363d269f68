/*
 * Renders the product info edit screen from an InfoViewState and sends every user event through
 * the single onAction callback. A column on the theme's secondary background holds a navigation
 * bar and then one body chosen from the state flags. Both error states offer Refresh, loading
 * shows a progress indicator, and otherwise the editable content is followed by a save button that
 * emits SaveChanges.
 */
package ru.renlero.seller.products.editCreate.info.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.widgets.VerticalSpacer
import ru.renlero.seller.products.editCreate.info.presentation.InfoAction
import ru.renlero.seller.products.editCreate.info.presentation.InfoViewState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.seller_app.core.ui.compose.widget.common.Progress
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithOptionalIcon

@Composable
fun EditInfoScreen(
    viewState: InfoViewState,
    onAction: (InfoAction) -> Unit,
) {

    Column(
        modifier = Modifier
            .background(
                color = OzonTheme.colors.ozBgSecondary,
                shape = RectangleShape
            )
    ) {
        // Back emits Back while the optional icon emits Dismiss, so the handler can tell the two
        // exits apart; the test tag covers the whole bar for UI tests.
        NavigationBarWithOptionalIcon(
            title = stringResource(R.string.product_detail_edit_product_info_topbar_title),
            onBackPressed = {
                onAction(InfoAction.Back)
            },
            modifier = Modifier.testTag("products_edit_create_info_title"),
            optionalIcon = {
                IconButton(
                    onClick = {
                        onAction(InfoAction.Dismiss)
                    }
                ) {
                }
            }
        )

        // Branches are checked in order, so isError wins over isNoInternetError and both win over
        // isLoading; a state with isError and isLoading both true shows the generic error, not the
        // spinner.
        when {
            viewState.isError -> {
                ErrorMessageWithAction(
                    resTitle = R.string.error_app_unknown,
                    resImage = R.drawable.errors,
                    resMessage = R.string.error_check_connection_and_refresh,
                    resActionLabel = R.string.error_refresh_label,
                    onAction = {
                        onAction(InfoAction.Refresh)
                    },
                )
            }

            // Differs from the generic error only in its title, since the image, message, label
            // and Refresh action are the same.
            viewState.isNoInternetError -> {
                ErrorMessageWithAction(
                    resTitle = R.string.error_no_connection_title,
                    resImage = R.drawable.errors,
                    resMessage = R.string.error_check_connection_and_refresh,
                    resActionLabel = R.string.error_refresh_label,
                    onAction = {
                        onAction(InfoAction.Refresh)
                    },
                )
            }

            viewState.isLoading -> {
                Progress()
            }

            else -> {
                // Reached only when no error or loading flag is set; the content is editable and
                // not in copy mode, and it gets onAction directly so its own events reach the same
                // handler.
                InfoScrollableContent(
                    viewState = viewState,
                    isEditable = true,
                    isCopyMode = false,
                    onAction = onAction
                )

                VerticalSpacer(0)

                // SaveChanges is built anew on each click. Padding comes before fillMaxWidth, so
                // the button spans the width left inside the 16 dp side margins.
                AppButtonLWithSubtitle(
                    onClick = {onAction(InfoAction.SaveChanges())},
                    text = stringResource(R.string.product_detail_edit_price_save_button_label),
                    modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp).fillMaxWidth().testTag("products_edit_create_info_apply_button")
                )
            }
        }
    }
}
