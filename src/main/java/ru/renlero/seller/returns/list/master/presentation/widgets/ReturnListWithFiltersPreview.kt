/*
 * Previews the content state of ReturnListWithFilters in night and day UI modes on a Pixel 6
 * frame, with one sample return and two filter chips, so the search header, the chip row and a
 * list item can be checked together.
 */
package ru.renlero.seller.returns.list.master.presentation.widgets

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import pagination.ComposePaginationState
import ru.renlero.seller.returns.list.master.presentation.model.ReturnFilterItemVO
import ru.renlero.seller.returns.list.master.presentation.model.ReturnItemVO
import ru.renlero.seller.returns.list.master.presentation.model.ReturnListMode
import ru.renlero.uikit.theme.OzonTheme

/**
 * Each of the two stacked Preview annotations yields a separate render: this one in night mode,
 * the next in day mode.
 */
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
fun ReturnListWithFiltersPreview() {
    // The call is wrapped in OzonTheme so that the OzonTheme.colors backgrounds read inside
    // ReturnListWithFilters resolve.
    OzonTheme {
        // Content is not one of the dedicated modes, so it falls to the else branch that draws the
        // header and ReturnList. The pagination state holds a single item with lastRequestedIndex
        // 0 and isLoading false. The filters have FBO selected and FBS not, so both chip states
        // appear. The sample item sets every show flag to true and imageLink to null, and
        // emptyListItem stays null.
        ReturnListWithFilters(
            mode = ReturnListMode.Content,
            paginationState = ComposePaginationState<ReturnItemVO>(
                lastRequestedIndex = 0,
                items = listOf(
                    ReturnItemVO(
                        idReturn = 1,
                        idPosting = 20160,
                        idOrder = "01.01.2022+20160",
                        sku = 32828182800,
                        name = "Мобильный телефон Xiaomi Redmi Note 11 4/128GB",
                        offerId = "032828",
                        date = "01.01.2022, 13:46",
                        daysCount = "10 дней",
                        showDaysCount = true,
                        showDeliveryLabel = true,
                        showClientLabel = true,
                        showRefund = true,
                        price = "20 рублей",
                        imageLink = null,
                        status = "На проверке",
                        type = "FBO"
                    )
                ),
                isLoading = false
            ),
            filterList = listOf(
                ReturnFilterItemVO(title = "FBO", isSelected = true),
                ReturnFilterItemVO(title = "FBS", isSelected = false)
            ),
            nextPageIfNeeded = { },
            onAction = {},
            isLoading = false,
            searchText = ""
        )
    }
}
