/*
 * Stateless Compose screen that draws a MenuViewState and reports every user interaction as a
 * MenuScreenAction through onAction. A scrolling column shows the account name, a company
 * dropdown, one widget per menu item, a sign-out text and the app version. A loader and a
 * swipeable snackbar are layered over that column. The screen keeps only its scroll position
 * itself, so loading and snackbar visibility change only when a new state is passed in. The test
 * tags give UI tests stable handles.
 */
package ru.renlero.seller.menuScreen.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import menu.preview.MenuPreviewData
import ru.renlero.seller.menuScreen.presentation.model.MenuItemAction
import ru.renlero.seller.menuScreen.presentation.widgets.CompanyDropDownField
import ru.renlero.seller.menuScreen.presentation.widgets.MenuItemWidget
import ru.renlero.seller.menuScreen.presentation.widgets.MenuSwipeableSnackbar
import ru.renlero.seller_app.core.ui.compose.utils.disableMultitouch
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.FullscreenLoader
import ru.renlero.uikit.widgets.columnSpacerHeight
import ru.renlero.seller_app.R

@Composable
fun MenuScreen(
    state: MenuViewState,
    onAction: (MenuScreenAction) -> Unit,
) {
    // Box children are stacked in order, so the loader and snackbar declared after the column are
    // drawn over it.
    Box(
        Modifier.testTag("menu_screen"),
    ) {
        // Background is applied before verticalScroll, so it fills the visible area rather than
        // moving with the scrolled content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(OzonTheme.colors.ozBgPrimary)
                .verticalScroll(rememberScrollState())
                .disableMultitouch()
                .testTag("menu_screen_list"),
        ) {
            // maxLines = 1 keeps a long account name from pushing the dropdown and items further
            // down.
            Text(
                text = state.accountName.asString(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp)
                    .testTag("current_account_name_text"),
                maxLines = 1,
                style = OzonTheme.typography.headL
            )
            columnSpacerHeight(24.dp)

            CompanyDropDownField(
                companyName = state.companyName,
                accountEmail = state.accountEmail,
                onClick = { onAction(MenuScreenAction.OnCompanyDropdownClicked) },
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .testTag("current_company_text")
            )

            columnSpacerHeight(16.dp)

            // One widget per entry, in the order the state lists them; an empty list simply leaves
            // the dropdown followed by the sign-out text.
            state.menuItems.forEach { item ->
                val modifier =
                    if (item.action == MenuItemAction.SCANNER) Modifier.testTag("scanner_button") else Modifier
                // Keying by the item's action ties each widget's composition to that action, so
                // reordering the list moves widgets instead of recomposing them in place.
                key(item.action) {
                    MenuItemWidget(
                        modifier = modifier,
                        menuItem = item,
                        onClick = {
                            onAction(MenuScreenAction.OnMenuItemClicked(item))
                        },
                    )

                    // The spacer sits inside the key block, so it moves together with its item.
                    columnSpacerHeight(52.dp)
                }
            }

            columnSpacerHeight(20.dp)

            // Read from resources instead of the state, so the sign-out label follows the device
            // locale.
            val buttonText = stringResource(R.string.menu_sign_out_button_label)
            Text(
                text = buttonText,
                modifier = Modifier
                    .clickable { onAction(MenuScreenAction.OnExitClicked) }
                    .align(Alignment.CenterHorizontally)
                    .testTag("exit_button"),
                color = OzonTheme.colors.ozTextSale,
                style = OzonTheme.typography.bodyL,
            )

            columnSpacerHeight(24.dp)

            // The version text reacts only to a double tap, which sends OnScreenTapped; a single
            // tap does nothing.
            Text(
                text = state.appVersion.asString(),
                modifier = Modifier
                    .padding(start = 8.dp)
                    .pointerInput(Unit) {
                        // With Unit as the key, the gesture detector is not restarted when the
                        // screen recomposes.
                        detectTapGestures(onDoubleTap = {
                            onAction(MenuScreenAction.OnScreenTapped)
                        })
                    }
                    .testTag("app_version_text"),
                color = OzonTheme.colors.ozTextQuaternary,
                style = OzonTheme.typography.bodyL
            )

            columnSpacerHeight(6.dp)
        }

        // While isLoading is true, the full-screen loader covers the column.
        if (state.isLoading) {
            FullscreenLoader()
        }

        // Declared last so it is drawn above both the list and the loader; its button and dismiss
        // events are passed on as actions.
        MenuSwipeableSnackbar(
            snackbarState = state.snackbar,
            onNotificationActionClicked = { action ->
                onAction(MenuScreenAction.OnNotificationAction(action))
            },
            onDismissed = {
                onAction(MenuScreenAction.OnSnackbarDismissed)
            }
        )
    }
}

/**
 * Preview in Russian locale, filled with MenuPreviewData.profile and an action handler that
 * ignores every event.
 */
@Preview(locale = "ru")
@Composable
private fun MenuScreenPreview() {
    OzonTheme {
        MenuScreen(
            state = MenuPreviewData.profile,
            onAction = {},
        )
    }
}
