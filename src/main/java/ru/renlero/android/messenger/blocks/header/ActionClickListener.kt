/*
 * Runs one of several click handlers picked by kind, casting the untyped target to the type that
 * handler needs, so kind and target must match or the cast throws. Kinds 3 to 5 read the holder's
 * bound item, map its action data and tracking info through AtomActionMapper, and pass the result
 * to the holder's actionListener. Any other kind calls the target as a no-argument function.
 */
package ru.renlero.android.messenger.blocks.header

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.cell.ui.BaseCell
import mapping.AtomActionMapper
import ru.renlero.android.messenger.framework.presentation.chatdetail.report.ReportBottomSheet
import ru.renlero.app.android.atoms.data.button.ButtonV3Atom
import ru.renlero.app.android.atoms.data.cell.Cells
import ru.renlero.app.android.atoms.data.tag.TagV3Atom
import ru.renlero.app.android.atoms.v3.holders.buttons.LargeGradientButtonHolder
import ru.renlero.app.android.atoms.v3.holders.tags.TagAtomHolder
import selection.SelectionView

// kind selects which of the shared click handlers this instance runs
class ActionClickListener(val kind: Int, val target: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // Back is pressed only when the view's context is an AppCompatActivity; any other
            // context leaves the click without effect.
            0 -> (target as ViewGroup).context.let { it as? AppCompatActivity }?.onBackPressed()
            1 -> (target as ReportBottomSheet).o0()
            2 -> (target as SelectionView).onUnselect?.invoke()
            3 -> {
                val holder = target as LargeGradientButtonHolder
                val item = holder.getItem() as ButtonV3Atom.LargeGradientButton

                val actionData = item.action

                // An item without action data ignores the click, even if a listener is set.
                if (actionData != null) {
                    holder.actionListener?.invoke(AtomActionMapper.map(actionData, item.trackingInfo))
                }
            }
            4 -> {
                val holder = target as BaseCell
                val item = holder.getItem() as Cells
                val actionData = item.common?.action

                // The mapped action is both sent to the listener and kept, so a cell with no
                // common action falls back to its parent below.
                val action = if (actionData != null) {
                    AtomActionMapper.map(actionData, item.trackingInfo).also { holder.actionListener?.invoke(it) }
                } else {
                    null
                }

                // Without an own action the click is passed on to the parent view
                if (action == null) {
                    val itemView = holder.view.parent as? View
                    itemView?.callOnClick()
                }
            }
            5 -> {
                val holder = target as TagAtomHolder
                val item = holder.getItem() as TagV3Atom.TagAtom

                val actionData = item.action

                if (actionData != null) {
                    holder.actionListener?.invoke(AtomActionMapper.map(actionData, item.trackingInfo))
                }
            }
            else -> (target as () -> Unit).invoke()
        }
    }
}
