package ru.renlero.seller.postings.commonPickDialog.presentation

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.time.format.DateTimeFormatter
import ru.renlero.seller_app.core.ui.compose.widget.postings.PickItemWidget

/**
 * The dialog's items in DEFAULT modes: one row per item, checked when its key is the picked id;
 * a click on a selectable item sends OnIdItemClicked with its key.
 */
@Composable
fun showDefaultPickItems(
    newCommonPickDialogVO: NewCommonPickDialogVO,
    onItemClick: (NewCommonPickAction) -> Unit,
) {
    newCommonPickDialogVO.pickItems.forEach { item ->
        PickItemWidget(
            modifier = if (item.isSelectable) {
                Modifier.clickable { onItemClick(NewCommonPickAction.OnIdItemClicked(item.key)) }
            } else {
                Modifier
            },
            title = item.title?.asString() ?: item.stringGroupTitle,
            subtitle = item.stringSubTitle,
            chipText = item.stringBadgeTitle,
            checked = item.key != null && item.key == newCommonPickDialogVO.pickedItemId,
            showRadio = item.isSelectable,
        )
    }
}

/**
 * The dialog's items in DATE_WITH_BUTTON mode: one row per item carrying a day, checked when it is
 * the picked day; a click hands that day to onItemClicked.
 */
@Composable
fun showDatesPickItems(
    dates: List<NewPickItem>,
    pickedLocalDate: LocalDateHelper?,
    onItemClicked: (LocalDateHelper) -> Unit,
) {
    dates.forEach { item ->
        val date = item.localDateHelper ?: return@forEach
        PickItemWidget(
            modifier = Modifier.clickable { onItemClicked(date) },
            title = item.title?.asString() ?: date.localDate.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")),
            subtitle = item.stringSubTitle,
            chipText = item.stringBadgeTitle,
            checked = date == pickedLocalDate,
        )
    }
}
