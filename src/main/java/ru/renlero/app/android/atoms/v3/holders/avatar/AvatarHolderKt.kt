/*
 * Maps each Avatar theme to an avatar size in pixels and to a corner radius for initials, and adds
 * AvatarView.bind, which renders through an AvatarHolder cached on the view.
 */
package ru.renlero.app.android.atoms.v3.holders.avatar

import kotlinx.coroutines.flow.FlowAndDisplayHelpers
import ru.renlero.app.android.atoms.action.Action
import ru.renlero.app.android.atoms.data.avatar.Avatar
import ru.renlero.app.android.atoms.utils.bindHolder
import ru.renlero.app.android.uikit.view.atoms.avatar.AvatarView

/**
 * Sizes of 24, 32, 40 and 64 dp, converted to pixels once when these values are initialised.
 */
internal val sizesByTheme = mapOf(
    Avatar.Theme.THEME_TYPE_X_SMALL to FlowAndDisplayHelpers.dpToPx(24).toInt(),
    Avatar.Theme.THEME_TYPE_SMALL to FlowAndDisplayHelpers.dpToPx(32).toInt(),
    Avatar.Theme.THEME_TYPE_MEDIUM to FlowAndDisplayHelpers.dpToPx(40).toInt(),
    Avatar.Theme.THEME_TYPE_LARGE to FlowAndDisplayHelpers.dpToPx(64).toInt()
)

/**
 * Plain numbers passed to setInitials as the corner radius, with no dp conversion.
 */
internal val paddingsByTheme = mapOf(
    Avatar.Theme.THEME_TYPE_X_SMALL to 12,
    Avatar.Theme.THEME_TYPE_SMALL to 12,
    Avatar.Theme.THEME_TYPE_MEDIUM to 16,
    Avatar.Theme.THEME_TYPE_LARGE to 24
)

fun AvatarView.bind(dto: Avatar, clickListener: ((Action) -> Unit)? = null) {
    // The provider runs only while the view's tag holds no holder; later binds reuse that holder
    // with the new listener.
    bindHolder(dto, { AvatarHolder(this) }, clickListener)
}
