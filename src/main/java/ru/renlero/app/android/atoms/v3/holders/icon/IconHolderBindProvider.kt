/*
 * Supplies the holder factory for IconBinder: each invoke wraps the captured AddonView in a new
 * IconHolder.
 */
package ru.renlero.app.android.atoms.v3.holders.icon

import addonview.AddonView

internal class IconHolderBindProvider(private val view: AddonView): () -> Any {
    override fun invoke(): IconHolder {
        return IconHolder(view)
    }
}
