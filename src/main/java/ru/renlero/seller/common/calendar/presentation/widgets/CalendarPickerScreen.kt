/*
 * Renders a calendar picker bottom sheet from a CalendarPickerViewState and reports user input
 * through onAction. A header and a Ruler sit above a lazy list of months, which opens scrolled to
 * the state's month index. A confirm button is overlaid at the bottom only when its resolved text
 * is not blank. Dismiss and confirm become CalendarPickerDismiss and CalendarPickerConfirm
 * actions, and Month receives onAction directly.
 */
package ru.renlero.seller.common.calendar.presentation.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import nestedscroll.rememberNestedScrollConnection
import ru.renlero.seller.common.calendar.presentation.CalendarPickerAction
import ru.renlero.seller.common.calendar.presentation.CalendarPickerViewState
import ru.renlero.seller_app.core.ui.compose.utils.disableMultitouch
import ru.renlero.seller_app.core.ui.compose.widget.common.BottomSheetHeader
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle

@Composable
internal fun CalendarPickerScreen(
    state: CalendarPickerViewState,
    onAction: (CalendarPickerAction) -> Unit,
) {
    Box(
        modifier = Modifier.disableMultitouch(),
        contentAlignment = Alignment.TopStart
    ) {
        // The button's visibility follows its text: text made only of whitespace hides the button
        // and leaves the list unpadded.
        val buttonVisible = state.buttonText.resolveCompose().isNotBlank()
        // Leave room at the bottom of the list for the confirm button
        var padding = 0.dp
        if (buttonVisible) {
            padding = 64.dp
        }
        // The initial index is read only when the list state is first remembered, so a later
        // change to scrollToMonthIndex does not scroll the list again.
        val listState: LazyListState = rememberLazyListState(
            initialFirstVisibleItemIndex = state.scrollToMonthIndex
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            BottomSheetHeader(
                title = state.title,
            ) { onAction(CalendarPickerAction.CalendarPickerDismiss) }

            Ruler(
                rulerData = state.rulerData
            )

            // Bottom padding of 64dp keeps the last month from sitting under the overlaid button.
            LazyColumn(
                modifier = Modifier
                    .padding(bottom = padding)
                    .fillMaxSize()
                    .nestedScroll(rememberNestedScrollConnection()),
                state = listState
            ) {
                // LazyColumn keys must be unique, so no two months may share a hashCode. A month
                // whose hash changes is treated as a new item.
                itemsIndexed(
                    items = state.monthList,
                    key = { _, item -> item.hashCode() },
                ) { _, item ->
                    Month(
                        month = item,
                        onAction = onAction
                    )
                }
            }
        }

        if (state.buttonText.resolveCompose().isNotBlank()) {
            // Box alignment pins the button to the bottom edge, over the list's padded area.
            AppButtonLWithSubtitle(
                text = state.buttonText.resolveCompose(),
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(16.dp)
                    .fillMaxWidth(),
                onClick = {
                    onAction(CalendarPickerAction.CalendarPickerConfirm)
                }
            )
        }
    }
}
