/*
 * Shows a kebab-menu icon button sized to its content. It carries a fixed test tag for UI tests,
 * calls onClick on each tap, and draws its icon through the shared kebabIconButtonLambda
 * composable.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.widgets

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

@Composable
internal fun KebabIconButton(onClick: () -> Unit) {
    IconButton(
        onClick = { onClick() },
        modifier = Modifier.wrapContentSize()
            .testTag("products_edit_create_info_content_menu_button"),
        content = { kebabIconButtonLambda.invoke(currentComposer, 0) },
    )
}
