/*
 * Draws the pick dialog as a bottom sheet, with a header showing the title and a close control
 * above the list of options. The screen holds no state of its own. The caller supplies the title,
 * the items and two callbacks. A tap on close reaches the caller as PickDialogAction.Close, while
 * the item callback is passed to the option list unchanged.
 */
package ru.renlero.seller_app.common.dialogs.pick.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.core.time.UiText
import ru.renlero.seller_app.common.dialogs.pick.presentation.widget.OptionsItemWidget
import ru.renlero.seller_app.common.dialogs.pick.presentation.widget.mockDialog
import ru.renlero.seller_app.core.ui.compose.widget.postings.BottomSheetHeader
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun PickDialogScreen(
    title: UiText,
    list: List<PickItem>,
    onCloseClicked: (PickDialogAction) -> Unit,
    onItemClicked: (PickDialogAction) -> Unit
) {
    // Only the top corners are rounded, so the sheet looks like it rises from the bottom edge. The
    // nested-scroll interop connection lets scrolling inside this Compose content work together
    // with a View-based scrolling parent that hosts it.
    Surface(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .background(OzonTheme.colors.ozBgSecondary)
            .fillMaxHeight()
            .nestedScroll(rememberNestedScrollInteropConnection()),
    ) {
        Column(
            Modifier
                .background(OzonTheme.colors.ozBgSecondary)
        ) {
            BottomSheetHeader(
                title = title.resolveCompose(),
                onSecondaryClick = remember(onCloseClicked) { { onCloseClicked(PickDialogAction.Close) } }
            )

            OptionsItemWidget(
                list = list,
                onAction = onItemClicked
            )
        }
    }
}

@Preview
@Composable
private fun PickDialogScreenPreview() {
    // The preview renders mock dialog data with no-op callbacks.
    val data = mockDialog
    OzonTheme {
        PickDialogScreen(
            title = data.title,
            list = data.optionsList,
            onCloseClicked = {},
            onItemClicked = {}
        )
    }
}
