/*
 * Backs a text-selection action mode. It keeps optional copy, paste, cut and select-all actions
 * plus a content rectangle, adds a menu item only for each action that is set, and routes item
 * clicks back to the matching action. populateMenu fills the menu when the mode is created,
 * updateMenuItem later adds or removes single items as the actions change, and onMenuItemClicked
 * handles clicks.
 */
package compose.actionmode

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.compose.ui.platform.actionmodecallback.MenuItemOption
import geometry.ContentRect

internal class TextActionMenu(
    val onDestroy: zc.a_2<Unit>?
) {
    /**
     * Stays ContentRect.Empty until the owner assigns the region that is reported to the action
     * mode.
     */
    var contentRect: ContentRect = ContentRect.Empty
    var copyAction: zc.a_2<Unit>? = null
    var pasteAction: zc.a_2<Unit>? = null
    var cutAction: zc.a_2<Unit>? = null
    var selectAllAction: zc.a_2<Unit>? = null

    /**
     * An id that matches no option returns false and leaves the mode open. A matched id runs its
     * action if one is set, then finishes the mode.
     */
    fun onMenuItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        when (item!!.itemId) {
            MenuItemOption.Copy.b() -> copyAction?.invoke()
            MenuItemOption.Paste.b() -> pasteAction?.invoke()
            MenuItemOption.Cut.b() -> cutAction?.invoke()
            MenuItemOption.SelectAll.b() -> selectAllAction?.invoke()
            else -> return false
        }
        mode?.finish()
        return true
    }

    /**
     * Both arguments must be non-null, or requireNotNull throws IllegalArgumentException.
     */
    fun populateMenu(mode: ActionMode?, menu: Menu?) {
        requireNotNull(menu)
        requireNotNull(mode)
        if (copyAction != null) {
            addMenuItem(menu, MenuItemOption.Copy)
        }
        if (pasteAction != null) {
            addMenuItem(menu, MenuItemOption.Paste)
        }
        if (cutAction != null) {
            addMenuItem(menu, MenuItemOption.Cut)
        }
        if (selectAllAction != null) {
            addMenuItem(menu, MenuItemOption.SelectAll)
        }
    }

    companion object {
        fun addMenuItem(menu: Menu, item: MenuItemOption) {
            // Uses group 0, with item.b() as the item id and item.c() as the order; the title is
            // one of the platform's standard strings.
            menu.add(
                0,
                item.b(),
                item.c(),
                when (item) {
                    MenuItemOption.Copy -> android.R.string.copy
                    MenuItemOption.Paste -> android.R.string.paste
                    MenuItemOption.Cut -> android.R.string.cut
                    MenuItemOption.SelectAll -> android.R.string.selectAll
                }
            ).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }

        fun updateMenuItem(menu: Menu, option: MenuItemOption, action: zc.a_2<Unit>?) {
            // Adds only when the item is missing and removes only when it is present, so repeated
            // calls never duplicate an item.
            if (action != null && menu.findItem(option.b()) == null) {
                addMenuItem(menu, option)
            } else if (action == null && menu.findItem(option.b()) != null) {
                menu.removeItem(option.b())
            }
        }
    }
}
