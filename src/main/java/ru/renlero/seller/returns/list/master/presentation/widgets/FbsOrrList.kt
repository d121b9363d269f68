package ru.renlero.seller.returns.list.master.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.renlero.seller.returns.list.master.presentation.ReturnListAction
import ru.renlero.seller.returns.list.master.presentation.ReturnListState

/**
 * One delivery scheme's page of the returns screen (FBS or rFBS): the list with its search panel
 * and filters, pull-to-refresh and paging. The empty list's link goes to [onEmptyShowSearch], and
 * each shown row's index to [onLoadNextPageIfNeed]. The list widgets take no taps on a return
 * ([isReturnDetailEnabled] is not passed on by them).
 */
@Composable
fun FbsOrrList(
    listState: ReturnListState,
    isReturnDetailEnabled: Boolean,
    onEmptyShowSearch: () -> Unit,
    onLoadNextPageIfNeed: (Int) -> Unit,
    onAction: (ReturnListAction) -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        ListScreen(
            state = listState,
            linkButtonClick = onEmptyShowSearch,
            loadNextPageAction = onLoadNextPageIfNeed,
            onAction = onAction
        )
    }
}
