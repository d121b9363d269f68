/*
 * Shows a chip with the attribute-errors icon whose text and background color both depend on the
 * severity level. Text and icon always share the theme's negative primary text color.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.renlero.seller.products.common.api.presentation.model.LevelType
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.ButtonSizeStyle
import ru.renlero.uikit.widgets.ChipWithLeadingIcon

@Composable
internal fun AttributeErrorsStatus(
    levelType: LevelType,
    modifier: Modifier = Modifier,
) {
    // Both when expressions have no else branch, so a new LevelType value fails to compile here
    // until both the text and the background branches handle it.
    val text = when (levelType) {
        LevelType.ERROR -> stringResource(R.string.products_attr_errors_badge)
        LevelType.WARNING -> stringResource(R.string.products_attr_error_warning_badge)
    }
    val textColor = OzonTheme.colors.ozTextPrimaryNegative
    val iconColor = OzonTheme.colors.ozTextPrimaryNegative
    // ERROR uses the alert accent background and WARNING uses the warning text color as its
    // background.
    val backgroundColor = when (levelType) {
        LevelType.ERROR -> OzonTheme.colors.ozAccentAlert
        LevelType.WARNING -> OzonTheme.colors.ozTextWarning
    }
    ChipWithLeadingIcon(
        leadingIcon = R.drawable.icon_attr_errors,
        backgroundColor = backgroundColor,
        textColor = textColor,
        leadingIconColor = iconColor,
        modifier = modifier,
        text = text,
        style = ButtonSizeStyle.MediumStyle,
    )
}
