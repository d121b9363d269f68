/*
 * Shows or hides a BadgeView2 depending on whether a Badge is present, and binds a present badge
 * through a ChipHolder that BadgeHolderBindProvider creates.
 */
package ru.renlero.app.android.atoms.v3.holders.dsBadge

import android.view.View
import badgeview.BadgeView2
import ru.renlero.app.android.atoms.data.dsBadge.Badge
import ru.renlero.app.android.atoms.utils.bindHolder

object BadgeViewBinder {

    /**
     * JvmStatic lets Java callers write BadgeViewBinder.bind directly instead of going through
     * INSTANCE.
     */
    @JvmStatic
    fun bind(view: BadgeView2, badge: Badge?) {
        // A null badge sets the view to GONE, so it takes no layout space.
        if (badge == null) {
            view.visibility = View.GONE
        } else {
            // Visibility is reset here because an earlier call with null may have left the view
            // GONE.
            view.visibility = View.VISIBLE
            view.bindHolder(badge, BadgeHolderBindProvider(view), null)
        }
    }
}
