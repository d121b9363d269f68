package ru.renlero.uikit.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A filled tag with an optional close button: the kit's [Tag] under the names the filter headers
 * use (label, isRemovable, onRemoveClicked).
 */
@Composable
fun TagFilledRemovable(
    modifier: Modifier = Modifier,
    label: String,
    count: Int? = null,
    isSelected: Boolean = false,
    isRemovable: Boolean = false,
    onRemoveClicked: (() -> Unit)? = null,
) {
    Tag(
        modifier = modifier,
        text = label,
        count = count,
        isSelected = isSelected,
        hasCloseButton = isRemovable,
        onCloseClick = onRemoveClicked,
    )
}
