/*
 * Adapts a TextActionMenu to the platform's floating ActionMode.Callback2. It forwards creation,
 * clicks, content-rect queries and destruction to the menu, and on each prepare it re-syncs the
 * menu items with whichever actions are currently set.
 */
package compose.actionmode

import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.compose.ui.platform.actionmodecallback.MenuItemOption

internal class TextActionModeCallback(private val callback: TextActionMenu) : ActionMode.Callback2() {

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        return callback.onMenuItemClicked(mode, item)
    }

    /**
     * Always returns true so the action mode starts, even when no action is set.
     */
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        callback.populateMenu(mode, menu)
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        callback.onDestroy?.invoke()
    }

    override fun onGetContentRect(mode: ActionMode?, view: View?, outRect: Rect?) {
        val rect = callback.contentRect
        // A null outRect leaves nothing written.
        outRect?.set(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt())
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return callback.run {
            // Because run is inline, this return exits onPrepareActionMode itself and reports that
            // nothing was updated.
            if (mode == null || menu == null) return false
            TextActionMenu.updateMenuItem(menu, MenuItemOption.Copy, copyAction)
            TextActionMenu.updateMenuItem(menu, MenuItemOption.Paste, pasteAction)
            TextActionMenu.updateMenuItem(menu, MenuItemOption.Cut, cutAction)
            TextActionMenu.updateMenuItem(menu, MenuItemOption.SelectAll, selectAllAction)
            true
        }
    }
}
