/*
 * Lets a block report expandability, selectability and visibility, and react to being shown or
 * hidden.
 */
package ru.renlero.android.messenger.framework.presentation.common.view.recycler

interface BlockCallbacks {
    fun isExpandable(): Boolean
    fun isSelectable(): Boolean
    fun isVisible(): Boolean
    fun onShow()
    fun onHide()
}
