/*
 * Draws the category picker as one column: a close bar, a search field and a body chosen from the
 * view state. The state only flows in, and every user action goes out through onEvent, wrapped in
 * action objects such as SearchEnteredAction and ApplyClickAction. The body shows an error first,
 * then a spinner, then a not-found message for an empty search. Only when none of these apply does
 * it show the scrollable list and the confirm button.
 */
package ru.renlero.seller.products.editCreate.selectCategory.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.seller_app.core.ui.compose.widget.common.Progress
import ru.renlero.seller_app.core.ui.presentation.hitch.HitchLazyColumn
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLTextAction
import ru.renlero.uikit.widgets.NavbarSearchField
import ru.renlero.uikit.widgets.columnSpacerHeight
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithClose

@Composable
internal fun SelectCategoryScreen(state: SelectCategoryViewState, onEvent: (CategoryAction) -> Unit) {
    // The secondary background sits behind every child, and the test tag lets UI tests find the
    // screen.
    Column(
        modifier = Modifier
            .background(
                color = OzonTheme.colors.ozBgSecondary,
                RectangleShape
            )
            .testTag("products_edit_create_category_screen")
    ) {
        NavigationBarWithClose(
            title = stringResource(R.string.product_create_select_category),
            onCloseClick = CloseClickAction(onEvent),
        )

        16.dp.columnSpacerHeight()

        // The field's text always comes from state.searchQuery, and each edit is passed to
        // onEvent.
        NavbarSearchField(
            text = state.searchQuery,
            modifier = Modifier.padding(
                horizontal = 16.dp,
            ),
            placeholder = stringResource(R.string.product_create_select_category_search),
            onInputChanged = SearchEnteredAction(onEvent)
        )

        16.dp.columnSpacerHeight()

        // Order matters here: an error hides the spinner even if isLoading is still true, and the
        // not-found message appears only when neither flag is set.
        when {
            state.isError -> {
                ErrorMessageWithAction(
                    titleRes = R.string.error_load_data,
                    imageRes = R.drawable.errors,
                    captionRes = R.string.error_check_connection_and_refresh,
                )
            }

            state.isLoading -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                ) {
                    Progress()
                }
            }

            // A null searchCategories means no search is active, while an empty list means a
            // search matched nothing. For example, a query of "qwerty" with no matches lands here.
            state.searchCategories?.isEmpty() == true -> {
                ErrorMessageWithAction(
                    titleRes = R.string.product_create_select_category_not_found_title,
                    imageRes = R.drawable.ic_empty_search_2,
                    captionRes = R.string.product_create_select_category_not_found_description,
                    modifier = Modifier.padding(top = 32.dp),
                )
            }

            else -> {
                // Search results take precedence over the full category list
                val list = state.searchCategories ?: state.categories

                Column {
                    // weight(1f) gives the list all the height left over after the divider and
                    // button, so the confirm button stays at the bottom.
                    HitchLazyColumn(
                        modifier = Modifier.weight(1f),
                        content = CategoryLazyListContent(list, state, onEvent),
                    )

                    Divider(color = OzonTheme.colors.ozSeparator)

                    8.dp.columnSpacerHeight()

                    // The button follows state.isConfirmEnabled, so it stays disabled until the
                    // view model turns that flag on.
                    AppButtonLTextAction(
                        modifier = Modifier
                            .padding(
                                start = 16.dp,
                                end = 16.dp,
                                bottom = 16.dp,
                            )
                            .fillMaxWidth(),
                        enabled = state.isConfirmEnabled,
                        text = stringResource(R.string.product_create_select_category_confirm),
                        onClick = ApplyClickAction(onEvent)
                    )
                }
            }
        }
    }
}
