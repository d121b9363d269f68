/*
 * Names a fixed set of icons, each a singleton subclass carrying its drawable resource id.
 */
package ru.renlero.uikit.widgets

import ru.renlero.seller_app.R

abstract class DrawableIcon(val drawableRes: Int) {
    object ChevronDown : DrawableIcon(R.drawable.ic_m_chevron_down)
    object ChevronRight : DrawableIcon(R.drawable.ic_m_chevron_right)
    object Empty : DrawableIcon(R.drawable.ic_empty)
}
