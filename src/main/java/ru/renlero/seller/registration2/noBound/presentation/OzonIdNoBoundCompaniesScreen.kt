/*
 * Renders a view state as a screen with a close button and a body below it. The body is a spinner,
 * one of two error panels, or a title, a description and two choices: create a new company or bind
 * an existing one. The screen keeps no state of its own. Everything it shows comes from the passed
 * state, and every tap becomes an action object given to onAction, so the caller decides what each
 * tap does.
 */
package ru.renlero.seller.registration2.noBound.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.registration2.common.presentation.widgets.SelectableItem
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.seller_app.core.ui.compose.widget.common.Progress
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
fun OzonIdNoBoundCompaniesScreen(
    state: OzonIdNoBoundCompaniesViewState,
    onAction: (OzonIdNoBoundCompaniesAction) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // The close button is placed above every branch, so it stays reachable while loading and
        // on both error panels; tapping it emits Close.
        IconButton(
            onClick = { onAction(OzonIdNoBoundCompaniesAction.Close) },
            modifier = Modifier
                .align(Alignment.End)
                .wrapContentSize(),
            content = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_cross),
                    contentDescription = null,
                )
            },
        )

        // The flags are tested in order. If several are true at once, isLoading wins over isError,
        // and isError wins over isNoInternetError. The content is shown only when all three are
        // false.
        when {
            state.isLoading -> Progress()
            // This is the generic failure panel. Its refresh button emits Retry, the same action
            // as the no-connection panel; the two panels differ only in title and icon.
            state.isError -> {
                ErrorMessageWithAction(
                    message = R.string.error_load_data,
                    icon = R.drawable.errors,
                    note = R.string.error_check_connection_and_refresh,
                    actionButtonLabel = R.string.error_refresh_label,
                    action = { onAction(OzonIdNoBoundCompaniesAction.Retry) },
                )
            }
            state.isNoInternetError -> {
                ErrorMessageWithAction(
                    message = R.string.error_no_connection_title,
                    icon = R.drawable.errors_wi_fi,
                    note = R.string.error_check_connection_and_refresh,
                    actionButtonLabel = R.string.error_refresh_label,
                    action = { onAction(OzonIdNoBoundCompaniesAction.Retry) },
                )
            }
            else -> {
                // Spacers of 24, then 12, then 32 separate the top, the title, the description and
                // the choice card.
                columnSpacerHeight(24)
                Text(
                    text = stringResource(id = R.string.registration_no_companies_title),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    textAlign = TextAlign.Center,
                    style = OzonTheme.typography.headL,
                )
                columnSpacerHeight(12)
                // The description is a UiText resolved here during composition; the view model
                // fills it with text built around the masked phone number.
                Text(
                    text = state.description.asString(),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    textAlign = TextAlign.Center,
                    style = OzonTheme.typography.bodyL,
                )

                columnSpacerHeight(32)

                // Padding is applied before clip and background, so the 16 dp inset lies outside
                // the rounded background and both choices share one card.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(OzonTheme.colors.ozBgPrimary),
                ) {
                    // Tapping this item emits CreateNewCompany.
                    SelectableItem(
                        text = stringResource(id = R.string.registration_no_companies_create_new),
                        onSelected = { onAction(OzonIdNoBoundCompaniesAction.CreateNewCompany) },
                    )

                    // The separator starts 16 dp in from the card's start edge.
                    Divider(
                        color = OzonTheme.colors.ozSeparator,
                        startIndent = 16.dp,
                    )

                    // Tapping this item emits BindExistingCompany.
                    SelectableItem(
                        text = stringResource(id = R.string.registration_no_companies_bind_existing),
                        onSelected = { onAction(OzonIdNoBoundCompaniesAction.BindExistingCompany) },
                    )
                }
            }
        }
    }
}

/**
 * The preview uses a default state with all flags false, so it shows the content branch with the
 * default description and actions that do nothing.
 */
@Preview
@Composable
private fun OzonIdNoBoundCompaniesScreenPreview() {
    OzonTheme {
        OzonIdNoBoundCompaniesScreen(
            state = OzonIdNoBoundCompaniesViewState(),
            onAction = {},
        )
    }
}
