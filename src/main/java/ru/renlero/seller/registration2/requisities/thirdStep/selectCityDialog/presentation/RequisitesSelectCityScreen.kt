/*
 * Draws a city picker panel with rounded top corners: a top indicator, a title bar with a close
 * action, then either one of two error messages or the city list content, and an optional confirm
 * button pinned to the bottom. The screen keeps no state; it redraws entirely from
 * RequisitesSelectCityViewState. Every user input leaves as a SelectCityAction through onAction.
 * Five previews feed it variants of InitialStateHolder.initialState.
 */
package ru.renlero.seller.registration2.requisities.thirdStep.selectCityDialog.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller.registration2.requisities.thirdStep.selectCityDialog.presentation.widget.SelectCityScreenContent
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import ru.renlero.uikit.widgets.SlideIndicatorColumnScope
import ru.renlero.uikit.widgets.columnSpacerHeight
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithCloseIcon

/**
 * Each preview copies InitialStateHolder.initialState with one field changed, so every screen state (loading, empty
 * city list, error, no internet) renders on its own; preview2 shows InitialStateHolder.initialState unchanged.
 */
private val preview1 = @Composable {
    RequisitesSelectCityScreen(state = InitialStateHolder.initialState.copy(isLoading = true), onAction = {})
}
private val preview2 = @Composable {
    RequisitesSelectCityScreen(state = InitialStateHolder.initialState, onAction = {})
}
private val preview3 = @Composable {
    RequisitesSelectCityScreen(state = InitialStateHolder.initialState.copy(cities = emptyList()), onAction = {})
}
private val preview4 = @Composable {
    RequisitesSelectCityScreen(state = InitialStateHolder.initialState.copy(isError = true), onAction = {})
}
private val preview5 = @Composable {
    RequisitesSelectCityScreen(state = InitialStateHolder.initialState.copy(isInternetError = true), onAction = {})
}

@Preview
@Composable
internal fun PreviewRequisitesSelectCityScreen1() {
    OzonTheme(content = preview1)
}

@Preview
@Composable
internal fun PreviewRequisitesSelectCityScreen2() {
    OzonTheme(content = preview2)
}

@Preview
@Composable
internal fun PreviewRequisitesSelectCityScreen3() {
    OzonTheme(content = preview3)
}

@Preview
@Composable
internal fun PreviewRequisitesSelectCityScreen4() {
    OzonTheme(content = preview4)
}

@Preview
@Composable
internal fun PreviewRequisitesSelectCityScreen5() {
    OzonTheme(content = preview5)
}

/**
 * Chooses the body only from state.isError and state.isInternetError, in that order, so isLoading,
 * the city list and the search are left for SelectCityScreenContent. The confirm button depends
 * only on isContinueEnabled.
 */
@Composable
fun RequisitesSelectCityScreen(
    state: RequisitesSelectCityViewState,
    onAction: (SelectCityAction) -> Unit
) {
    // A Box lets the confirm column be laid over the bottom of the main column with
    // align(BottomCenter). The background is painted with the rounded shape, and clip then cuts
    // the children to the same 20.dp top corners, so list content cannot draw past them.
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
            columnSpacerHeight(8.dp)
            SlideIndicatorColumnScope()
            // Closing is reported as OnBackClicked, so the handler treats close and back the same
            // way.
            NavigationBarWithCloseIcon(
                title = stringResource(id = R.string.registration_requisites_3_select_city_title),
                onCloseClick = { onAction.invoke(SelectCityAction.OnBackClicked) },
            )

            // Branches are tried top to bottom. With isError = true and isInternetError = true,
            // only the generic reload error is drawn. With both false, as in preview1 where
            // isLoading = true, the else branch runs.
            when {
                state.isError -> {
                    ErrorMessageWithAction(
                        title = R.string.error_reload_failed_message,
                        icon = R.drawable.errors2,
                        description = R.string.error_reload_failed_description,
                        buttonText = R.string.error_refresh_label,
                        onButtonClick = { onAction.invoke(SelectCityAction.OnRetryClicked) }
                    )
                }

                // Both error branches send the same OnRetryClicked. The handler can tell which
                // failure it is retrying only from the state it holds.
                state.isInternetError -> {
                    ErrorMessageWithAction(
                        title = R.string.error_no_internet_title,
                        icon = R.drawable.errors_wi_fi,
                        description = R.string.error_no_internet_description,
                        buttonText = R.string.error_refresh_label,
                        onButtonClick = { onAction.invoke(SelectCityAction.OnRetryClicked) }
                    )
                }

                else -> {
                    // Receives the whole state and the same onAction, so loading and empty-list
                    // rendering happen inside this call.
                    SelectCityScreenContent(
                        state = state,
                        onAction = onAction
                    )
                }
            }
        }

        // When isContinueEnabled is false, the button is not composed at all rather than shown as
        // disabled. When it is true, the column is drawn after the main column inside the Box, so
        // it sits on top. Its own ozBgSecondary background hides any list rows beneath it.
        if (state.isContinueEnabled) {
            Column(
                modifier = Modifier
                    .background(OzonTheme.colors.ozBgSecondary)
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The 12.dp gaps above and below the button fix the height of the bottom bar,
                // since wrapContentHeight sizes it to its content.
                columnSpacerHeight(12.dp)
                // Tapping sends OnConfirmClicked. No city value goes with it, so the handler must
                // take the choice from its own state.
                AppButtonLWithSubtitle(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    text = stringResource(R.string.registration_requisites_3_select_city_submit_button),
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
