package ru.renlero.seller.registration2.requisities.thirdStep.selectCityDialog.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.registration2.requisities.thirdStep.selectCityDialog.presentation.widget.SelectCityScreenContent
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import ru.renlero.uikit.widgets.SlideIndicatorColumnScope
import ru.renlero.uikit.widgets.columnSpacerHeight
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithCloseIcon

@Composable
fun RequisitesSelectCityScreen(
    state: RequisitesSelectCityViewState,
    onAction: (SelectCityAction) -> Unit
) {
    // The top corners are shaped twice: the background draws the rounded fill, and the clip keeps
    // children, including the bottom button, from drawing over those corners.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = OzonTheme.colors.ozBgSecondary,
                shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
            )
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Gap above the slide indicator at the rounded top edge.
            columnSpacerHeight(8.dp)
            SlideIndicatorColumnScope()
            // Closing sends the same action as going back.
            NavigationBarWithCloseIcon(
                headerContent = stringResource(id = R.string.registration_requisites_3_select_city_title),
                onCloseIconClick = { onAction.invoke(SelectCityAction.OnBackClicked) },
            )

            // The order of the branches matters. If both error flags are set, the generic reload
            // error wins over the no-internet one. The content is shown only when neither flag is
            // set.
            when {
                state.isError -> {
                    ErrorMessageWithAction(
                        headerText = R.string.error_reload_failed_message,
                        icon = R.drawable.errors2,
                        bodyText = R.string.error_reload_failed_description,
                        buttonText = R.string.error_refresh_label,
                        onButtonClick = { onAction.invoke(SelectCityAction.OnRetryClicked) }
                    )
                }

                // Both error views send the same retry action and differ only in their texts and
                // icon.
                state.isInternetError -> {
                    ErrorMessageWithAction(
                        headerText = R.string.error_no_internet_title,
                        icon = R.drawable.errors_wi_fi,
                        bodyText = R.string.error_no_internet_description,
                        buttonText = R.string.error_refresh_label,
                        onButtonClick = { onAction.invoke(SelectCityAction.OnRetryClicked) }
                    )
                }

                else -> {
                    SelectCityScreenContent(
                        state = state,
                        onAction = onAction
                    )
                }
            }
        }

        // The confirm button is left out entirely, not shown disabled, until the state allows
        // continuing.
        if (state.isContinueEnabled) {
            // Declared after the main column, so it draws on top of it at the bottom edge. Its own
            // background keeps the content underneath from showing through around the button.
            Column(
                modifier = Modifier
                    .background(OzonTheme.colors.ozBgSecondary)
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                columnSpacerHeight(12.dp)
                AppButtonLWithSubtitle(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    title = stringResource(R.string.registration_requisites_3_select_city_submit_button),
                    onClick = { onAction.invoke(SelectCityAction.OnConfirmClicked) }
                )
                columnSpacerHeight(12.dp)
            }
        }
    }
}

@Preview
@Composable
fun RequisitesSelectCityScreenEmptySearchPreview() {
    OzonTheme {
    }
}

@Preview
@Composable
fun RequisitesSelectCityScreenErrorPreview() {
    OzonTheme {
    }
}

@Preview
@Composable
fun RequisitesSelectCityScreenInternetErrorPreview() {
    OzonTheme {
    }
}

@Preview
@Composable
fun RequisitesSelectCityScreenLoadingPreview() {
    OzonTheme {
    }
}

@Preview
@Composable
fun RequisitesSelectCityScreenPreview() {
    OzonTheme {
    }
}
