/*
 * Image-load callback that forwards the drawable it receives, null included, to the image of the
 * LargeGradientButtonView it was constructed with.
 */
package ru.renlero.app.android.atoms.v3.holders.buttons

import android.graphics.drawable.Drawable
import ru.renlero.android.uikit.view.atoms.buttons.usual.LargeGradientButtonView

internal class LargeGradientButtonImageCallback(private val view: LargeGradientButtonView) : Function1<Drawable?, Unit> {
    override fun invoke(drawable: Drawable?) {
        view.setImageDrawable(drawable)
    }
}
