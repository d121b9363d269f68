/*
 * Extension that binds a Badge to this BadgeView through bindHolder, passing the data, the action
 * callback and a factory building a BadgeHolder.
 */
@file:JvmName("BadgeHolderKt")

package ru.renlero.app.android.atoms.v3.holders.badge

import ru.renlero.android.uikit.view.atoms.badge.BadgeView
import ru.renlero.app.android.atoms.action.Action
import ru.renlero.app.android.atoms.data.badge.Badge
import ru.renlero.app.android.atoms.utils.bindHolder

fun BadgeView.bind(dto: Badge, executeActions: (Action) -> Unit) {
    val provider = { BadgeHolder(this) }
    bindHolder(this, dto, provider, executeActions)
}
