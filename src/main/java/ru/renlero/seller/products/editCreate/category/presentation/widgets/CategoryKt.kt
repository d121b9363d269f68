/*
 * Draws one row of a category list as a Compose composable, plus three previews. The row shows the
 * item's name or the given highlighted text. After it come an optional disclosure arrow and an
 * optional radio button image, each chosen from flags on CommercialCategoryVO. A click on an
 * enabled row sends CategoryAction.CategoryClicked with the item to onAction and then clears
 * focus. The caller owns the selected state and passes it back in on the next composition.
 */
@file:JvmName("CategoryKt")

package ru.renlero.seller.products.editCreate.category.presentation.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import ru.renlero.seller.products.editCreate.category.presentation.CategoryAction
import ru.renlero.seller.products.editCreate.info.presentation.model.CommercialCategoryVO
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

/**
 * Renders category item
 *
 * @param modifier A modifier
 * @param item item
 * @param selected whether the item's radio button is checked
 * @param highlightText text shown instead of the item's name
 * @param onAction receives the click on an enabled item
 */
@Composable
fun CategoryItem(
    modifier: Modifier = Modifier,
    item: CommercialCategoryVO,
    selected: Boolean,
    highlightText: AnnotatedString? = null,
    onAction: (CategoryAction) -> Unit,
) {
    // highlightText takes precedence; when it is null the plain name is wrapped, so Text always
    // receives an AnnotatedString.
    val name = highlightText ?: AnnotatedString(item.name)
    // Children start from an empty Modifier, so the caller's modifier, background and click apply
    // only to the Row, not to each child.
    val baseModifier = Modifier
    val focusManager = LocalFocusManager.current

    // Disabled items are not clickable and get a secondary background
    val clickableModifier = if (item.disabled) {
        modifier.background(OzonTheme.colors.ozBgSecondary, RectangleShape)
    } else {
        modifier
            .background(OzonTheme.colors.ozBgPrimary)
            .clickable {
                onAction(CategoryAction.CategoryClicked(item))
                // Focus is cleared after the action is dispatched, so a focused input such as a
                // text field loses focus once a category is picked.
                focusManager.clearFocus()
            }
    }
    Row(
        modifier = clickableModifier
    ) {
        // Indent follows `isSubcategory`, while the radio button follows `isSelectable`; these are
        // separate flags.
        val paddingStart = if (item.isSubcategory) 32.dp else 16.dp
        // weight(1f, fill = true) gives the name all width left after the trailing icons and
        // spacers, pushing them to the row's end.
        Text(
            text = name,
            modifier = baseModifier
                .padding(start = paddingStart, top = 14.dp, bottom = 11.dp)
                .align(Alignment.CenterVertically)
                .weight(1f, true),
            color = if (item.disabled) {
                // Disabled rows use the quaternary text colour to match their secondary
                // background.
                OzonTheme.colors.ozTextQuaternary
            } else OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.bodyL
        )
        // The arrow is hidden on disabled items even when showArrow is set; its spacers add 8.dp
        // before and 16.dp after the icon.
        if (item.showArrow && !item.disabled) {
            Spacer(Modifier.width(8.dp))
            Icon(
                modifier = baseModifier.align(Alignment.CenterVertically),
                painter = painterResource(R.drawable.ic_s_disclosure),
                contentDescription = null,
            )
            Spacer(Modifier.width(16.dp))
        }
        if (item.isSelectable) {
            // Disabled wins over selected: a disabled item passed with selected = true still shows
            // the disabled radio image.
            val res = when {
                item.disabled -> R.drawable.ic_apps_radiobutton_disabled
                selected -> R.drawable.ic_apps_radiobutton_selected
                else -> R.drawable.ic_apps_radiobutton_unselected
            }

            // When the arrow is also shown, the radio image sits after the arrow's 16.dp spacer
            // plus these 9.dp.
            Spacer(
                modifier = Modifier.width(9.dp)
            )
            Image(
                modifier = baseModifier
                    .align(Alignment.CenterVertically),
                painter = painterResource(res),
                contentDescription = null
            )
            Spacer(Modifier.width(18.dp))
        }
    }
}

@Preview
@Composable
private fun TopLevelCategoryItemPreview() {
    // Previews are wrapped in OzonTheme because CategoryItem reads OzonTheme colours and
    // typography.
    OzonTheme {
        // Previews an enabled row with showArrow set, exercising the arrow branch.
        CategoryItem(
            item = CommercialCategoryVO(disabled = false, id = "1", descriptionCategoryId = null, descriptionTypeId = null, name = "Category", nodes = emptyList(), showArrow = true),
            selected = false,
            onAction = {},
        )
    }
}

@Preview
@Composable
private fun SelectableItemPreview() {
    OzonTheme {
        // isSubcategory gives the 32.dp indent, and selected = true picks the selected radio
        // image.
        CategoryItem(
            item = CommercialCategoryVO(disabled = false, id = "1", descriptionCategoryId = null, descriptionTypeId = null, name = "Category", nodes = emptyList(), isSubcategory = true, isSelectable = true),
            selected = true,
            onAction = {},
        )
    }
}

@Preview
@Composable
private fun DisabledItemPreview() {
    OzonTheme {
        // Previews a disabled selectable row, which has no click handler, a secondary background,
        // quaternary text and the disabled radio image.
        CategoryItem(
            item = CommercialCategoryVO(disabled = true, id = "1", descriptionCategoryId = null, descriptionTypeId = null, name = "Category", nodes = emptyList(), isSelectable = true),
            selected = false,
            onAction = {},
        )
    }
}
