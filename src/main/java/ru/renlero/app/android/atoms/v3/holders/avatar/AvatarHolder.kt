/*
 * Draws an Avatar into an AvatarView after the base render step. The icon branch runs first;
 * initials are drawn when that branch yields null, as it does when icon is null. The size comes
 * from sizesByTheme and the initials' corner radius from paddingsByTheme, both keyed by the item's
 * theme.
 */
package ru.renlero.app.android.atoms.v3.holders.avatar

import kotlinx.coroutines.flow.FlowAndDisplayHelpers
import ru.renlero.android.uikit.common.StyleParser
import ru.renlero.app.android.atoms.data.avatar.Avatar
import ru.renlero.app.android.uikit.view.atoms.avatar.AvatarView
import ru.renlero.app.android.atoms.v3.AtomV3
import app.config2.ImageConfigHolder
import ru.renlero.seller_app.R

internal class AvatarHolder(
    view: AvatarView,
) : AtomV3<Avatar, AvatarView>(view) {

    /**
     * 10 dp in pixels, used as padding on all four sides for images whose name starts with "ic_";
     * other images get zero padding.
     */
    private val radius = FlowAndDisplayHelpers.dpToPx(10).toInt()

    override fun render(item: Avatar) {
        super.render(item)
        val fallback = item.fallbackColor
        val theme = item.theme
        item.icon?.let { content ->
            val image = content.image
            if (image.startsWith("ic_")) {
                view.setIconPadding(radius, radius, radius, radius)
            } else {
                view.setIconPadding(0, 0, 0, 0)
            }
            view.setIcon(
                image,
                content.tintColor?.let { color ->
                    StyleParser.parseColor(context, color)
                },
                StyleParser.parseColorOrDefault(R.color.oz_semantic_accent_primary_pale, context, fallback)
            )
            ImageConfigHolder.config.imageLoader.load(view.icon, image)
        } ?: item.initials?.let { initials ->
            val cornerRadius = paddingsByTheme.getValue(theme)
            view.setInitials(
                cornerRadius,
                StyleParser.parseColorOrDefault(R.color.oz_semantic_accent_primary_pale, context, fallback),
                initials
            )
        }
        view.setSize(sizesByTheme.getValue(theme))
    }
}
