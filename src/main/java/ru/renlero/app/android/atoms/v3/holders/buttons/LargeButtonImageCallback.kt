/*
 * Image-load callback that passes the drawable it receives, null included, unchanged to its large
 * button view.
 */
package ru.renlero.app.android.atoms.v3.holders.buttons

import android.graphics.drawable.Drawable
import ru.renlero.android.uikit.view.atoms.buttons.usual.LargeButtonView

internal class LargeButtonImageCallback(private val view: LargeButtonView) : Function1<Drawable?, Unit> {
    override fun invoke(drawable: Drawable?) {
        view.setImageDrawable(drawable)
    }
}
