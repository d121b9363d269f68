/*
 * Shows or hides an AddonView depending on whether an Icon is present, and binds a present icon
 * through an IconHolder that IconHolderBindProvider creates.
 */
package ru.renlero.app.android.atoms.v3.holders.icon

import addonview.AddonView
import android.view.View
import ru.renlero.app.android.atoms.data.icon.Icon
import ru.renlero.app.android.atoms.utils.bindHolder

object IconBinder {
    @JvmStatic
    fun bind(view: AddonView, icon: Icon?) {
        // A null icon sets the view to GONE, so it takes no layout space.
        if (icon == null)
            view.visibility = View.GONE
        else {
            // Visibility is reset because an earlier call with null may have left the view GONE.
            view.visibility = View.VISIBLE
            view.bindHolder(icon, IconHolderBindProvider(view), null)
        }
    }
}
