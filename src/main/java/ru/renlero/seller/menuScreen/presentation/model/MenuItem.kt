/*
 * Describes one menu row: its action, icon and title resources, an active flag (true by default),
 * an optional badge, and a themed icon tint.
 */
package ru.renlero.seller.menuScreen.presentation.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.renlero.uikit.theme.OzonSemanticColors
import app.core.time.ColorSpec

data class MenuItem(
    val action: MenuItemAction,
    @DrawableRes val iconResId: Int,
    @StringRes val titleRes: Int,
    val isActive: Boolean = true,
    val badge: MenuItemBadge? = null,
    val iconTint: ColorSpec = ColorSpec.ThemedColor(OzonSemanticColors::ozTextPrimary)
)
