/*
 * Renders the posting list of a carriage detail screen as a lazy column, with one
 * CarriageDetailItem per entry in the state's postings and the action callback passed down
 * unchanged. Each item is keyed by its posting's listKey. switchCheck decides whether every
 * posting is drawn or only those whose error text is non-blank.
 */
package ru.renlero.seller.postings.carriages.detail.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import carriage.CarriageAction
import ru.renlero.seller.postings.carriages.detail.master.presentation.CarriageDetailViewState
import ru.renlero.seller_app.core.ui.compose.utils.disableMultitouch
import ru.renlero.seller_app.core.ui.presentation.hitch.HitchLazyColumn
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun CarriageDetailPostings(
    state: CarriageDetailViewState,
    onAction: (CarriageAction) -> Unit
) {
    // The list state is remembered, so the scroll position survives recomposition when a new view
    // state arrives.
    val listState = rememberLazyListState()
    HitchLazyColumn(
        Modifier
            .disableMultitouch()
            .fillMaxSize()
            .background(OzonTheme.colors.ozBgSecondary),
        state = listState,
    ) {
        // Count and key both read state.postings, and the lazy list requires unique keys, so two
        // postings with the same listKey would fail at runtime.
        items(
            count = state.postings.size,
            key = { index -> state.postings[index].listKey },
        ) { index ->
            val item = state.postings[index]
            // With the switch on, only postings that carry an error are shown
            if (state.switchCheck) {
                // A filtered-out posting still takes an item slot but emits nothing; with three
                // postings and one error, only one row is drawn.
                if (item.errorText.text.isNotBlank())
                    CarriageDetailItem(
                        item.id,
                        item.postingTitleVO.title.resolveCompose(),
                        item.postingTitleVO.article,
                        item.postingTitleVO.count,
                        item.errorText,
                        onAction
                    )
            } else
                CarriageDetailItem(
                    item.id,
                    item.postingTitleVO.title.resolveCompose(),
                    item.postingTitleVO.article,
                    item.postingTitleVO.count,
                    item.errorText,
                    onAction
                )
        }
    }
}

@Preview
@Composable
private fun CarriageDetailPostingsPreview() {
    OzonTheme {
        // The preview passes a default-constructed view state and ignores every action.
        CarriageDetailPostings(
            state = CarriageDetailViewState(),
            onAction = {}
        )
    }
}
