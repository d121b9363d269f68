/*
 * Draws one row of the category list: the name, an optional disclosure arrow and a radio icon for
 * choosable items. Taps are reported through onAction. How each part looks follows the flags of
 * CommercialCategoryVO, and disabled overrides the others.
 */
package ru.renlero.seller.products.editCreate.selectCategory.presentation.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.editCreate.info.presentation.model.CommercialCategoryVO
import ru.renlero.seller.products.editCreate.selectCategory.presentation.CategoryAction
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.rowSpacerWidth

/**
 * When text is given it replaces the plain name, so callers can pass styled text; isSelected only
 * changes the radio icon.
 */
@Composable
internal fun CategoryItem(
    item: CommercialCategoryVO,
    isSelected: Boolean,
    text: AnnotatedString? = null,
    onAction: (CategoryAction) -> Unit,
) {
    val focusManager = LocalFocusManager.current

    Row(
        modifier = Modifier
            .background(
                OzonTheme.colors.ozBgSecondary,
                RectangleShape,
            )
            .then(
                if (item.disabled) {
                    Modifier
                } else {
                    Modifier
                        .clickable {
                            // The action is sent before focus is cleared, so whatever input holds
                            // focus loses it after each tap on an enabled row.
                            onAction(CategoryAction.CategoryClicked(item))
                            focusManager.clearFocus()
                        }
                },
            )
    ) {
        Text(
            text = text ?: AnnotatedString(item.name),
            color = if (item.disabled) {
                OzonTheme.colors.ozTextQuaternary
            } else {
                OzonTheme.colors.ozTextPrimary
            },
            modifier = Modifier
                .padding(
                    top = 14.dp,
                    bottom = 11.dp,
                    start = if (item.isSubcategory) {
                        32.dp
                    } else {
                        16.dp
                    },
                )
                .align(Alignment.CenterVertically)
                .weight(1f),
            style = OzonTheme.typography.bodyL
        )
        // The arrow does not depend on isSelectable, so a row can show both the arrow and a radio
        // icon, as top-level leaves from withCategories do.
        if (item.showArrow && !item.disabled) {
            rowSpacerWidth(8.dp)
            Icon(
                painter = painterResource(R.drawable.ic_s_disclosure),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically),
            )
            rowSpacerWidth(16.dp)
        }

        if (item.isSelectable) {
            // disabled is checked first, so a disabled row shows the disabled icon even when it is
            // selected.
            val iconResource = when {
                item.disabled -> R.drawable.ic_apps_radiobutton_disabled
                isSelected -> R.drawable.ic_apps_radiobutton_selected
                else -> R.drawable.ic_apps_radiobutton_unselected
            }
            rowSpacerWidth(9.dp)
            Image(
                painter = painterResource(iconResource),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically),
            )
            rowSpacerWidth(18.dp)
        }
    }
}

@Composable
@Preview
private fun PreviewTopLevelCategoryItem() {
    OzonTheme {
    }
}

@Composable
@Preview
private fun PreviewSelectableItem() {
    OzonTheme {
    }
}

@Composable
@Preview
private fun PreviewDisabledItem() {
    OzonTheme {
    }
}
