/*
 * Renders the screen shown when the account has no bound companies, as a stateless composable
 * driven by OzonIdNoBoundCompaniesViewState. A close button sits at the top in every state. Below
 * it, exactly one branch is drawn: a progress indicator, one of two error messages, or the title,
 * description and two choice rows. All interaction is reported upward only through onAction, so
 * navigation happens wherever those actions are handled.
 */
package ru.renlero.seller.registration.noBound.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.renlero.seller.registration.common.presentation.widgets.SelectableItem
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.seller_app.core.ui.compose.widget.common.Progress
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
fun OzonIdNoBoundCompaniesScreen(
    state: OzonIdNoBoundCompaniesViewState,
    onAction: (OzonIdNoBoundCompanyAction) -> Unit
) {

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Aligned to End and placed outside the when block, so the close button stays reachable
        // while loading and on errors too; it emits Close.
        IconButton(modifier = Modifier.align(Alignment.End).wrapContentSize(),
            onClick = { onAction(OzonIdNoBoundCompanyAction.Close) }) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
                tint = OzonTheme.colors.ozIconSecondary,
            )
        }

        when {
            // The when checks flags in order, so loading wins over both errors: with isLoading and
            // isError both true, only the progress indicator is shown.
            state.isLoading -> {
                Progress()
            }

            // A generic load failure takes priority over the no-internet case; both errors share
            // the refresh label, description and Retry action and differ only in title and image.
            state.isError -> {
                ErrorMessageWithAction(
                    textRes = R.string.error_load_data,
                    buttonTextRes = R.string.error_refresh_label,
                    imageId = R.drawable.errors,
                    descriptionTextRes = R.string.error_check_connection_and_refresh,
                    onActionClick = { onAction(OzonIdNoBoundCompanyAction.Retry) }
                )
            }

            state.isNoInternetError -> {
                ErrorMessageWithAction(
                    textRes = R.string.error_no_connection_title,
                    buttonTextRes = R.string.error_refresh_label,
                    imageId = R.drawable.errors_wi_fi,
                    descriptionTextRes = R.string.error_check_connection_and_refresh,
                    onActionClick = { onAction(OzonIdNoBoundCompanyAction.Retry) }
                )
            }

            else -> {
                // Default branch, used when all three flags are false: spacers of 24, 12 and 32 dp
                // separate the title, the description and the choice card.
                columnSpacerHeight(24.dp)
                Text(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    textAlign = TextAlign.Center,
                    style = OzonTheme.typography.headL,
                    text = stringResource(R.string.registration_no_companies_title)
                )
                columnSpacerHeight(12.dp)
                // Shows whatever UiText the view model last set, such as the masked phone message.
                Text(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    textAlign = TextAlign.Center,
                    style = OzonTheme.typography.bodyL,
                    text = state.description.resolveCompose()
                )
                columnSpacerHeight(32.dp)
                // Padding is applied before clip and background, so the rounded 8 dp card is inset
                // 16 dp from the screen edges rather than filling the width.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(color = OzonTheme.colors.ozBgPrimary),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Passes showDivider = false and is followed by an explicit Divider indented
                    // 16 dp from the start, which separates the two rows.
                    SelectableItem(
                        title = stringResource(R.string.registration_no_companies_create_new),
                        onClick = { onAction(OzonIdNoBoundCompanyAction.CreateNew) },
                        showDivider = false
                    )
                    Divider(
                        startIndent = 16.dp, color = OzonTheme.colors.ozSeparator
                    )
                    SelectableItem(
                        title = stringResource(R.string.registration_no_companies_bind_existing),
                        onClick = { onAction(OzonIdNoBoundCompanyAction.BindExisting) },
                        isSelected = false
                    )
                }
            }
        }
    }

}

/**
 * Uses the default state, where all flags are false, so it renders the content branch with the
 * default description.
 */
@Preview
@Composable
private fun OzonIdNoBoundCompaniesScreenPreview() {
    OzonTheme {
        OzonIdNoBoundCompaniesScreen(
            state = OzonIdNoBoundCompaniesViewState(),
            onAction = {}
        )
    }
}
