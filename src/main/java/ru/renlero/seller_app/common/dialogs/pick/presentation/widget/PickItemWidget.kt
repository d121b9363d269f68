/*
 * Renders the option list of a pick dialog as a scrollable column of rows. OptionsItemWidget walks
 * the list and hands each entry to OptionItem, passing along the same onAction callback. Each row
 * shows an icon, a title, an optional subtitle and a check mark when the item is selected. A tap
 * on a row reports only the item's key, as OnItemClicked.
 */
package ru.renlero.seller_app.common.dialogs.pick.presentation.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.dialogs.pick.presentation.PickDialogAction
import ru.renlero.seller_app.common.dialogs.pick.presentation.PickItem
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppDivider
import ru.renlero.uikit.widgets.columnSpacerHeight
import ru.renlero.uikit.widgets.rowSpacerWidth

@Composable
fun OptionItem(
    item: PickItem,
    onAction: (PickDialogAction) -> Unit
) {
    // Because clickable comes before padding, the 12dp padding is inside the touch target, so the
    // whole row responds to taps.
    Row(modifier = Modifier
        .fillMaxWidth()
        .clickable { onAction.invoke(PickDialogAction.OnItemClicked(item.key)) }
        .padding(12.dp)
        .semantics { testTag = item.testTag.orEmpty() }
    ) {
        Icon(
            painterResource(item.icon),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically),
            tint = item.iconTint.resolve()
        )

        rowSpacerWidth(12f)

        // weight(1f) makes the text column take the width left after the icons, which keeps the
        // check mark pinned to the right edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .align(Alignment.CenterVertically)
        ) {
            Text(
                text = item.title.text.asString(), color = item.title.color.resolve(),
                style = OzonTheme.typography.bodyL
            )
            // The 2dp gap and the subtitle text appear only when subtitle is non-null.
            item.subtitle?.let {
                columnSpacerHeight(2f)
                Text(
                    text = it.text.asString(), color = it.color.resolve(),
                    style = OzonTheme.typography.bodyM
                )
            }
        }

        if (item.isChecked) {
            rowSpacerWidth(8f)
            Icon(
                painter = painterResource(R.drawable.ic_m_check),
                contentDescription = null,
                tint = OzonTheme.colors.ozCtrlPrimary
            )
        }
    }
}

@Composable
fun OptionsItemWidget(
    list: List<PickItem>,
    onAction: (PickDialogAction) -> Unit
) {
    // The rows form a plain scrolling Column, not a lazy list, so every item is composed at once.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxSize()
    ) {
        list.forEachIndexed { index, item ->
            OptionItem(item, onAction)

            // With three items, dividers follow items 0 and 1, and a 16dp spacer follows item 2.
            // An empty list renders nothing.
            if (index != list.lastIndex) {
                AppDivider(52.dp)
            } else {
                columnSpacerHeight(16f)
            }
        }
    }
}

@Composable
@Preview
private fun OptionsItemWidgetPreview() {
    OzonTheme {  }
}
