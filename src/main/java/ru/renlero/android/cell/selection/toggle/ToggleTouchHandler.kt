/*
 * Adapts a Kotlin lambda to View.OnTouchListener; each touch event goes straight to the callback,
 * whose Boolean result is returned as is.
 */
package ru.renlero.android.cell.selection.toggle

import android.view.MotionEvent
import android.view.View

class ToggleTouchHandler(val callback: (View, MotionEvent) -> Boolean) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent) = callback(view, event)

}
