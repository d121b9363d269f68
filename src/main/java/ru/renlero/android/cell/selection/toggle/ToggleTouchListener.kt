/*
 * Wraps a (View, MotionEvent) -> Boolean lambda as View.OnTouchListener, forwarding every touch
 * and returning whatever the callback returns.
 */
package ru.renlero.android.cell.selection.toggle

import android.view.MotionEvent
import android.view.View

class ToggleTouchListener(val callback: (View, MotionEvent) -> Boolean) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent) = callback(view, event)

}
