/*
 * Draws the city search step: a text field that sends every edit back as
 * SelectCityAction.OnCityEntered, followed by exactly one of a progress indicator, an empty-search
 * message, or a scrollable list of CityItem rows built from state.cities. The composable emits
 * several sibling nodes without a container of its own, so the caller must place it inside a
 * layout such as Column, as the preview does. All content comes from
 * RequisitesSelectCityViewState, and the only output is the onAction callback, which is also
 * handed to each row.
 */
package ru.renlero.seller.registration2.requisities.thirdStep.selectCityDialog.presentation.widget

import ru.renlero.uikit.theme.backgroundSecondary
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils

import kotlin.reflect.jvm.internal.impl.types.ListHelpers

import resources.stringResource

import ru.renlero.seller.registration2.requisities.thirdStep.selectCityDialog.presentation.InitialStateHolder
import ru.renlero.seller.registration2.requisities.thirdStep.selectCityDialog.presentation.RequisitesSelectCityViewState
import ru.renlero.seller.registration2.requisities.thirdStep.selectCityDialog.presentation.SelectCityAction
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.seller_app.core.ui.compose.widget.common.Progress
import ru.renlero.seller_app.core.ui.presentation.hitch.hitchVerticalScroll
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.HintEditText
import ru.renlero.uikit.widgets.columnSpacerHeight

import ru.renlero.seller_app.R

@Composable
internal fun SelectCityScreenContent(
    state: RequisitesSelectCityViewState,
    onAction: (SelectCityAction) -> Unit,
) {
    columnSpacerHeight(14f)
    HintEditText(
        // horizontal padding of 16, vertical left at its default
        modifier = AppUtils.paddingSymmetric(Modifier, 16f, 0f, 2),
        text = state.city,
        hint = stringResource(R.string.registration_requisites_3_select_city_title),
        onTextChange = { onAction(SelectCityAction.OnCityEntered(it)) }
    )

    // Loading is checked first, so it wins when isEmptyResult is also set; the box fills the
    // remaining space with the secondary background and pins the progress to the top.
    if (state.isLoading) {
        Box(
            modifier = Modifier.fillMaxSize()
                .backgroundSecondary(),
            contentAlignment = Alignment.TopStart
        ) {
            Progress()
        }
    } else if (state.isEmptyResult) {
        // Chosen only from the isEmptyResult flag, so an empty cities list without that flag falls
        // through to the else branch and shows just a spacer and an empty column.
        ErrorMessageWithAction(
            textRes = R.string.error_search_failed_title,
            descriptionRes = R.string.error_search_failed_description,
            imageResId = R.drawable.ic_empty_search_2
        )
    } else {
        columnSpacerHeight(14f)
        Column(
            modifier = Modifier.fillMaxWidth(1f)
                .hitchVerticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            state.cities.forEach { city ->
                key(city.listKey) {
                    CityItem(
                        city = city,
                        onAction = onAction
                    )
                    // The divider follows every row, including the last.
                    ListHelpers.divider(16f)
                }
            }
        }
    }
}

@Composable
private fun SelectCityScreenContentPreview() {
    OzonTheme {
        Column {
            SelectCityScreenContent(InitialStateHolder.initialState) {}
        }
    }
}
