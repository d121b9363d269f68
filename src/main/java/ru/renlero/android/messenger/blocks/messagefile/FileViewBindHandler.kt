/*
 * Click callback that passes its stored item to owner.onFileClick, ignoring which view was
 * clicked.
 */
package ru.renlero.android.messenger.blocks.messagefile

import android.view.View

class FileViewBindHandler(
        private val owner: AlertTimer,
        private val item: AlertMapperResult
) : (View) -> Unit {
    override operator fun invoke(click: View) {
        owner.onFileClick(item)
    }
}
