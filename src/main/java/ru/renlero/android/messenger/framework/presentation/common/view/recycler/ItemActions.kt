/*
 * Contract for an item that can refresh itself and supply a title.
 */
package ru.renlero.android.messenger.framework.presentation.common.view.recycler

interface ItemActions {
    fun refresh()
    fun getTitle() : String
}
