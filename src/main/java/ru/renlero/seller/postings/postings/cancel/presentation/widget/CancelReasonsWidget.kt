/*
 * Draws the cancel reasons as a column of pick rows, one per reason, and reports taps through
 * onClick. A row is checked when its id matches the selected item's id, so a null item leaves
 * every row unchecked.
 */
package ru.renlero.seller.postings.postings.cancel.presentation.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.renlero.seller.postings.postings.common.presentation.model.PostingCancelReasonItem
import ru.renlero.seller_app.core.ui.compose.widget.postings.PickItemWidget
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun CancelReasonsWidget(
    reasonList: List<PostingCancelReasonItem>,
    item: PostingCancelReasonItem?,
    onClick: (PostingCancelReasonItem) -> Unit,
) {
    Column {
        reasonList.forEachIndexed { index, reason ->
            PickItemWidget(
                modifier = Modifier
                    .clickable {
                        // The widget keeps no selection of its own, so the check mark moves only
                        // after the caller passes the tapped reason back as item.
                        onClick(reason)
                    }
                    .testTag("listItem_$index"),
                textPrimary = reason.name,
                checked = item?.id == reason.id
            )
            // Dividers go only between rows: three reasons get dividers after indexes 0 and 1, and
            // an empty list has lastIndex -1, so it draws none.
            if (index < reasonList.lastIndex) {
                Divider(
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .fillMaxWidth(),
                    thickness = 0.5.dp,
                    color = OzonTheme.colors.ozSeparator
                )
            }
        }
    }
}
