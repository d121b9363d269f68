/*
 * Builds the region picker's body: a search field, then a scrolling list of RegionItem rows. Each
 * edit in the field is sent as OnSearchEntered. The field shows state.searchQuery, so typed text
 * appears only after the caller writes it back to state. The list shows state.searchResults only
 * when that list is non-empty and the query is not blank. Otherwise it falls back to
 * state.regions. Every row gets the same state and onAction, so selection and clicks are handled
 * by the caller.
 */
package ru.renlero.seller.registration2.requisities.thirdStep.selectRegionDialog.presentation.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlin.reflect.jvm.internal.impl.types.ListDivider
import ru.renlero.seller.registration2.requisities.thirdStep.selectRegionDialog.presentation.RegionSamples
import ru.renlero.seller.registration2.requisities.thirdStep.selectRegionDialog.presentation.SelectRegionAction
import ru.renlero.seller.registration2.requisities.thirdStep.selectRegionDialog.presentation.RequisitesSelectRegionViewState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.presentation.hitch.hitchVerticalScroll
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.NavbarSearchFieldContent
import ru.renlero.uikit.widgets.columnSpacerHeight

/**
 * The ColumnScope receiver means this can only be called inside a Column's content, as the preview
 * does.
 */
@Composable
fun ColumnScope.SelectRegionScreenContent(
    state: RequisitesSelectRegionViewState,
    onAction: (SelectRegionAction) -> Unit,
) {

    columnSpacerHeight(height = 6f)

    NavbarSearchFieldContent(
        value = state.searchQuery,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        placeholder = stringResource(id = R.string.registration_requisites_3_select_region_search_placeholder),
        onValueChange = { value ->
            onAction(SelectRegionAction.OnSearchEntered(value))
        }
    )

    columnSpacerHeight(height = 18f)

    // rememberScrollState keeps the list's scroll position across recompositions.
    val scrollState = rememberScrollState()

    // Only a 16dp start inset is set here. The right margin comes from each row's radio button
    // padding.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 0.dp,
                end = 0.dp
            )
            .hitchVerticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // For example, the query "Mos" with no results shows all regions, not an empty list. A
        // blank query with leftover results also shows all regions.
        val visibleList = if (state.searchResults
                .isNotEmpty() && state.searchQuery.isNotBlank()
        ) {
            state.searchResults
        } else {
            state.regions
        }

        visibleList.forEach { localityVO ->
            key(localityVO.listKey) {
                RegionItem(
                    state = state,
                    item = localityVO,
                    onAction = onAction
                )
                // A divider follows every row, including the last one.
                ListDivider()
            }
        }
    }
}

@Preview
@Composable
fun SelectRegionScreenContentPreview() {
    OzonTheme {
        // This Column only supplies the ColumnScope that SelectRegionScreenContent needs.
        Column(
            Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SelectRegionScreenContent(
                state = RegionSamples.sampleState,
                onAction = {
                }
            )
        }
    }
}
