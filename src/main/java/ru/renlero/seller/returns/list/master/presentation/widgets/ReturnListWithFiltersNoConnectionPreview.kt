/*
 * Renders ReturnListWithFilters in ErrorNoConnection mode for the IDE preview, once in night and
 * once in day UI mode on a Pixel 6 frame, inside OzonTheme so that the theme colors resolve.
 */
package ru.renlero.seller.returns.list.master.presentation.widgets

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import pagination.ComposePaginationState
import ru.renlero.seller.returns.list.master.presentation.model.ReturnItemVO
import ru.renlero.seller.returns.list.master.presentation.model.ReturnListMode
import ru.renlero.uikit.theme.OzonTheme

@Preview(
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    device = Devices.PIXEL_6,
    showSystemUi = false
)
@Preview(
    uiMode = Configuration.UI_MODE_NIGHT_NO,
    device = Devices.PIXEL_6,
    showSystemUi = false
)
@Composable
fun ReturnListWithFiltersNoConnectionPreview() {
    OzonTheme {
        // The search text and the empty filter list never appear, because this branch draws only
        // the no-internet panel; emptyListItem and onLinkClick keep their null defaults.
        ReturnListWithFilters(
            mode = ReturnListMode.ErrorNoConnection,
            filterList = emptyList(),
            paginationState = ComposePaginationState<ReturnItemVO>(),
            nextPageIfNeeded = {},
            onAction = {},
            isLoading = false,
            searchText = "asdasda"
        )
    }
}
