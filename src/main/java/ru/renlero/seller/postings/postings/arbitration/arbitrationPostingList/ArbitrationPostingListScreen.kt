/*
 * Renders the arbitration posting list from a view state as a full-screen column, with a
 * navigation bar above a scrollable list. The screen keeps no state of its own: it reads
 * state.arbitrationPostingList and reports input only through onAction, where a bar click becomes
 * NavigateBack. The preview wraps it in OzonTheme with sample state.
 */
package ru.renlero.seller.postings.postings.arbitration.arbitrationPostingList

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller.postings.postings.arbitration.arbitrationPostingList.widgets.ArbitrationPostingList
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.presentation.hitch.hitchVerticalScroll
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithOptionalIcon

@Composable
internal fun ArbitrationPostingListScreen(
    state: ArbitrationPostingListViewState,
    onAction: (ArbitrationPostingListAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(OzonTheme.colors.ozBgPrimary)
    ) {
        NavigationBarWithOptionalIcon(
            title = stringResource(R.string.posting_arbitration_posting_list_title),
            onClick = { onAction(ArbitrationPostingListAction.NavigateBack) },
        )

        // Only this inner column scrolls, so the navigation bar stays fixed while the list moves.
        Column(
            modifier = Modifier
                .hitchVerticalScroll(rememberScrollState())
        ) {
            ArbitrationPostingList(state.arbitrationPostingList)
        }
    }
}

@Preview
@Composable
internal fun ArbitrationPostingListScreenPreview() {
    OzonTheme {
        // Sample state and a no-op handler let the preview render without a view model.
        ArbitrationPostingListScreen(
            state = ArbitrationPostingListSamples.arbitrationPostingListSample,
            onAction = {},
        )
    }
}
