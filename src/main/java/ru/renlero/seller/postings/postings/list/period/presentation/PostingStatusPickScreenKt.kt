/*
 * A stateless picker screen. It passes the state's rows and a localized title to
 * PostingPeriodWidget and turns the widget's apply and row-click callbacks into actions for the
 * caller's onAction handler.
 */
package ru.renlero.seller.postings.postings.list.period.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import ru.renlero.seller.postings.postings.list.period.presentation.widgets.PostingPeriodWidget
import ru.renlero.seller_app.R

@Composable
internal fun PostingStatusPickScreen(
    state: PostingPeriodPickViewState,
    onAction: (PostingPeriodPickAction) -> Unit,
) {
    // The test tag on the modifier lets UI tests find this dialog.
    PostingPeriodWidget(
        list = state.items,
        title = stringResource(R.string.postings_sort_pick_title),
        onApplyButtonClicked = {
            onAction(PostingPeriodPickAction.OnConfirmClicked)
        },
        onItemClicked = {
            onAction(PostingPeriodPickAction.OnItemClicked(it))
        },
        modifier = Modifier.semantics { testTag = "posting_period_filter_dialog_screen" }
    )
}
