/*
 * Image-load callback that sets the drawable it receives, null included, on the
 * ImageTextButtonView it was constructed with.
 */
package ru.renlero.app.android.atoms.v3.holders.buttons

import android.graphics.drawable.Drawable
import ru.renlero.android.uikit.view.atoms.buttons.usual.ImageTextButtonView

internal class WrappedSmallButtonIconCallback(private val view: ImageTextButtonView) : Function1<Drawable?, Unit> {
    override fun invoke(drawable: Drawable?) {
        view.setImageDrawable(drawable)
    }
}
