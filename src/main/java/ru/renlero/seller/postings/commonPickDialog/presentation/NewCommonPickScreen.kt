/*
 * Renders a rounded bottom-sheet picker with a title header, a scrollable list of choices and an
 * optional confirm button pinned over the bottom of the list. The mode picks which list is drawn,
 * and every tap is sent to the caller through onAction. Date taps are wrapped in OnDateItemClicked
 * first. The confirm button sends back the action value the caller passed in, so the caller
 * decides what confirming means.
 */
package ru.renlero.seller.postings.commonPickDialog.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.postings.commonPickDialog.presentation.NewCommonPickAction.OnDateItemClicked
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.postings.BottomSheetHeader
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import app.core.time.UiText

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun NewCommonPickScreen(
    newCommonPickDialogVO: NewCommonPickDialogVO,
    mode: CommonPickDialogMode,
    action: NewCommonPickAction?,
    onAction: (NewCommonPickAction) -> Unit,
) {
    // Clipping comes before background so the fill is cut to the 20dp top corners. The
    // nested-scroll interop connection lets the inner scroll work with a scrolling container
    // outside Compose that hosts this sheet.
    Surface(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .background(OzonTheme.colors.ozBgSecondary)
            .fillMaxWidth()
            .nestedScroll(rememberNestedScrollInteropConnection()),
    ) {
        Column(
            modifier = Modifier
                .background(OzonTheme.colors.ozBgSecondary),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BottomSheetHeader(
                title = stringResource(newCommonPickDialogVO.title)
            )

            // The Box stacks the confirm button on top of the scrolling column rather than below
            // it, so the list scrolls underneath the button.
            Box {
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .fillMaxSize()
                ) {

                    // Only these three modes draw items; any other mode falls to the empty branch
                    // and shows just the header and possibly the button.
                    when (mode) {
                        CommonPickDialogMode.DEFAULT,
                        CommonPickDialogMode.DEFAULT_WITH_BUTTON,
                        -> showDefaultPickItems(newCommonPickDialogVO,
                            onItemClick = onAction
                        )

                        // In date mode the items come from the same pickItems list, and
                        // pickedLocalDate tells the date list which entry is currently chosen.
                        CommonPickDialogMode.DATE_WITH_BUTTON -> showDatesPickItems(
                            dates = newCommonPickDialogVO.pickItems,
                            pickedLocalDate = newCommonPickDialogVO.pickedLocalDate,
                            onItemClicked = { onAction(OnDateItemClicked(it)) }
                        )

                        else -> {}
                    }

                    // Leaves room for the confirm button pinned to the bottom
                    if (mode != CommonPickDialogMode.DEFAULT) {
                        // This is applied to every mode except DEFAULT, including modes that draw
                        // no items, and whether or not a button is actually shown.
                        Spacer(Modifier.height(80.dp))
                    }
                }

                // The button appears only when both the caller's action and the view object's
                // confirmButton are non-null; if either is missing, nothing is drawn.
                if (action != null) {
                    val confirmButton = newCommonPickDialogVO.confirmButton
                    if (confirmButton != null) {
                        // Every tap sends the same action instance, and enabled comes straight
                        // from the view object.
                        AppButtonLWithSubtitle(
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .padding(16.dp)
                                .fillMaxWidth(),
                            enabled = confirmButton.isEnabled,
                            text = stringResource(confirmButton.label),
                            onClick = { onAction(action) }
                        )
                    }
                }
            }
        }
    }
}


/**
 * Uses DEFAULT mode with a null action and null confirmButton, so the preview shows only the
 * header and the two text items. The final positional null fills the last constructor parameter.
 */
@Preview(showBackground = true)
@Composable
fun NewCommonPickScreenPreview() {
    OzonTheme {
        NewCommonPickScreen(
            newCommonPickDialogVO = NewCommonPickDialogVO(
                title = R.string.pick_action_title,
                pickItems = listOf(
                    NewPickItem(
                        key = "MORE_ITEM_CANCEL_KEY",
                        title = UiText.ResourceText(R.string.postings_detail_more_actions_cancel_label)
                    ),
                    NewPickItem(
                        key = "MORE_ITEM_SPLIT_KEY",
                        title = UiText.ResourceText(R.string.postings_detail_more_actions_split_label),
                    )
                ),
                confirmButton = null,
                pickedLocalDate = null,
                null
            ),
            mode = CommonPickDialogMode.DEFAULT,
            action = null,
            onAction = {},
        )
    }
}
