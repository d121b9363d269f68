package ru.renlero.seller.registration2.requisities.thirdStep.selectCityDialog.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

/**
 * Each preview copies initialState with one field changed, so every screen state (loading, empty
 * city list, error, no internet) renders on its own; preview2 shows initialState unchanged.
 */
private val preview1 = @Composable {
    RequisitesSelectCityScreen(state = initialState.copy(isLoading = true), onEvent = {})
}
private val preview2 = @Composable {
    RequisitesSelectCityScreen(state = initialState, onEvent = {})
}
private val preview3 = @Composable {
    RequisitesSelectCityScreen(state = initialState.copy(cities = emptyList()), onEvent = {})
}
private val preview4 = @Composable {
    RequisitesSelectCityScreen(state = initialState.copy(isError = true), onEvent = {})
}
private val preview5 = @Composable {
    // isInternetError is a separate flag from isError, so the two failure kinds get separate
    // previews.
    RequisitesSelectCityScreen(state = initialState.copy(isInternetError = true), onEvent = {})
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
