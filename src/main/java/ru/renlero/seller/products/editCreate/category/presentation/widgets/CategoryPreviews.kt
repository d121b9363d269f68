/*
 * Renders CategoryItem in Android Studio previews with three fixed CommercialCategoryVO inputs.
 * Description, path and typeId are empty, typeName and the list argument are the same in all
 * three, and the previews differ only in their boolean flags. withAction is false and the
 * selection callback does nothing, so no preview reacts to clicks.
 */
package ru.renlero.seller.products.editCreate.category.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller.products.editCreate.info.presentation.model.CommercialCategoryVO

@Preview(showBackground = true)
@Composable
private fun categoryPreviewWithoutMarks() {
    // After typeName, the arguments bind by position. Kotlin allows this after named arguments
    // only while each one stays in its declared slot. Here both check flags are false and the last
    // boolean is true.
    CategoryItem(
        commercialCategoryVO = CommercialCategoryVO(
            isSelected = false,
            description = "",
            path = "",
            typeId = "",
            typeName = "Печатные издания",
            emptyList(),
            isAbuChecked = false,
            isXabuChecked = false,
            true,
        ),
        withAction = false,
        onCommercialCategorySelected = {}
    )
}

@Preview(showBackground = true)
@Composable
private fun categoryPreviewMarkedNoFlags() {
    // Compared with the preview above, both check flags are true and the last positional boolean
    // is false.
    CategoryItem(
        commercialCategoryVO = CommercialCategoryVO(
            isSelected = false,
            description = "",
            path = "",
            typeId = "",
            typeName = "Печатные издания",
            emptyList(),
            isAbuChecked = true,
            isXabuChecked = true,
            false,
        ),
        withAction = false,
        onCommercialCategorySelected = {}
    )
}

@Preview(showBackground = true)
@Composable
private fun categoryPreviewMarkedSelected() {
    // Same input as the preview above except that isSelected is true, so only the selected look
    // changes.
    CategoryItem(
        commercialCategoryVO = CommercialCategoryVO(
            isSelected = true,
            description = "",
            path = "",
            typeId = "",
            typeName = "Печатные издания",
            emptyList(),
            isAbuChecked = true,
            isXabuChecked = true,
            false,
        ),
        withAction = false,
        onCommercialCategorySelected = {}
    )
}
