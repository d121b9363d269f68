/*
 * Draws the single-choice bottom sheet: a header with the title and a close control, a radio list,
 * and optionally a confirm button laid over the bottom. It holds no state of its own. Every user
 * event goes out through onAction as a PickRadioDialogAction, and the caller decides what happens.
 * Two previews render both layouts from the sample states.
 */
package ru.renlero.seller.returns.common.pickRadioDialog.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import returns.filter.PickRadioItem
import ru.renlero.seller_app.core.ui.compose.widget.common.RadioGroup
import ru.renlero.seller_app.core.ui.compose.widget.postings.BottomSheetHeader
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import app.core.time.UiText

/**
 * Passing null for buttonTitle removes the button entirely, so only item clicks and the header's
 * close control produce actions.
 */
@Composable
fun PickRadioDialogScreen(
    title: UiText,
    pickList: List<PickRadioItem>,
    buttonTitle: UiText? = null,
    onAction: (PickRadioDialogAction) -> Unit,
) {
    Box {
        // The background is applied before the padding, so the rounded fill also covers the
        // reserved bottom area. The clip comes after the padding and rounds only the content area.
        Column(
            modifier = Modifier
                .background(
                    OzonTheme.colors.ozBgSecondary,
                    RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
                )
                // leaves room for the button drawn over the bottom of the list
                .padding(bottom = if (buttonTitle == null) 0.dp else 80.dp)
                .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            BottomSheetHeader(
                title = title.asString(),
                onSecondaryClick = { onAction(PickRadioDialogAction.Dismiss) },
            )
            // Each clicked entry is cast to PickRadioItem and wrapped in OnItemClicked.
            RadioGroup(
                list = pickList,
                onItemClick = {
                    onAction(PickRadioDialogAction.OnItemClicked(it as PickRadioItem))
                },
            )
        }
        // The button is placed in the Box after the Column, so it draws on top. BottomCenter
        // alignment puts it over the 80 dp the Column reserves below the list.
        if (buttonTitle != null) {
            AppButtonLWithSubtitle(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 16.dp)
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                text = buttonTitle.asString(),
                onClick = { onAction(PickRadioDialogAction.Confirm) },
            )
        }
    }
}

/**
 * Rebuilds plain texts from the sample state. The !! holds because stateWithButton sets both title
 * and buttonTitle.
 */
@Preview
@Composable
fun PickRadioDialogButtonPreview() {
    OzonTheme {
        PickRadioDialogScreen(
            title = UiText.PlainText(PickRadioDialogPreviewData.stateWithButton.title!!.asString()),
            pickList = PickRadioDialogPreviewData.stateWithButton.pickItems,
            buttonTitle = UiText.PlainText(PickRadioDialogPreviewData.stateWithButton.buttonTitle!!.asString()),
            onAction = {},
        )
    }
}

/**
 * Leaves buttonTitle at its null default to show the layout without the button or the bottom
 * padding.
 */
@Preview
@Composable
fun PickRadioDialogNoButtonPreview() {
    OzonTheme {
        PickRadioDialogScreen(
            title = UiText.PlainText(PickRadioDialogPreviewData.stateWithoutButton.title!!.asString()),
            pickList = PickRadioDialogPreviewData.stateWithoutButton.pickItems,
            onAction = {},
        )
    }
}
