/*
 * Routes touches on a bar list to two optional callbacks. A press or drag over a BarItem reports
 * that item, while any other action, or a touch over no child, reports an outside click.
 * Interception always returns true, so this listener receives the whole gesture.
 */
package ru.renlero.seller.dashboard.master.presentation.view

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter

class BarTouchListener(val onOutsideClick: (() -> Unit)?, val onBarClick: ((BarItem) -> Unit)?) : RecyclerView.OnItemTouchListener {
	override fun onTouchEvent(rv: RecyclerView, event: MotionEvent) {
		val view = rv.findChildViewUnder(event.x, event.y)

		if (view != null) {
			if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
				val vh = rv.findContainingItemView(view)?.let { rv.getChildViewHolder(it) }
				val item = vh?.bindingAdapterPosition?.let { (rv.adapter as? FastAdapter<*>)?.getItem(it) as BarItem? }

				if (item != null) {
					onBarClick?.invoke(item)
				}
			} else {
				// Any action other than a press or a move, such as ACTION_UP over a bar, counts as
				// an outside click.
				onOutsideClick?.invoke()
			}
		} else {
			onOutsideClick?.invoke()
		}
	}

	override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
		return true
	}

	override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
	}
}
