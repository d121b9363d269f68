/*
 * Base holder for atom views whose render sends a click once the view is in a window. When the
 * view is attached, render finds the RecyclerView holder of its item. A Selectable holder gets the
 * click only while enabled, is toggled either way and is kept in attachedHolder; without a
 * Selectable holder the click is always sent. A view not yet attached gets an AttachListener that
 * runs the same steps on its first attach.
 */
package ru.renlero.app.android.atoms.v3

import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.recycler.RecyclerViewSource
import app.selection.Selectable
import ru.renlero.app.android.atoms.action.Action
import ru.renlero.app.android.atoms.action.AtomHolder
import ru.renlero.app.android.atoms.data.AtomDTO

abstract class AtomV3<DTO : AtomDTO, V : View>(
    containerView: View
) : AtomHolder<DTO, Any>(containerView) {

    final override val containerView: View = containerView

    var attachedHolder: Selectable? = null

    val view: V = containerView as V

    override fun render(item: DTO) {
        if (ViewCompat.isAttachedToWindow(view)) {
            val holder = findRecyclerHolder(view, this)
            if (holder is Selectable) {
                if (holder.isEnabled) sendClick()
                holder.toggle()
                attachedHolder = holder
            } else {
                sendClick()
            }
        } else {
            view.addOnAttachStateChangeListener(
                AttachListener(
                    view,
                    this
                )
            )
        }
    }

    fun withAction(actionListener: ((Action) -> Unit)?) {
        // A null listener becomes a no-op, so later sendClick calls have a listener to call.
        this.actionListener = actionListener ?: {}
    }

    class AttachListener(
        private val attached: View,
        private val holder: AtomV3<*, *>,
    ) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // Removed before the work runs, so the steps run on the first attach only.
            attached.removeOnAttachStateChangeListener(this)
            val recyclerHolder = findRecyclerHolder(v, holder)
            if (recyclerHolder is Selectable) {
                if (recyclerHolder.isEnabled) holder.sendClick()
                recyclerHolder.toggle()
                holder.attachedHolder = recyclerHolder
            } else {
                holder.sendClick()
            }
        }

        override fun onViewDetachedFromWindow(v: View) = Unit

    }

    private companion object {
        // Walks up the parents to the child of the enclosing RecyclerViewSource and returns its view holder
        private fun findRecyclerHolder(
            view: View,
            holder: AtomV3<*, *>,
        ): RecyclerView.ViewHolder? {
            // Each step checks whether the next parent up is a RecyclerViewSource; if so, the
            // current view is that recycler's child and its holder is returned. With no such
            // ancestor the result is null, and render treats that as not Selectable.
            var parentView = view.parent as? View
            var recyclerHolder: RecyclerView.ViewHolder? = null
            while (parentView != null) {
                val parentParent = parentView.parent as? View
                if (parentParent is RecyclerViewSource) {
                    val recycler = parentParent.recyclerView
                    recyclerHolder = recycler.getChildViewHolder(parentView)
                    break
                }
                parentView = parentParent
            }
            return recyclerHolder
        }
    }
}
