/*
 * A no-op callback that accepts a bitmap and ignores it.
 */
package ru.renlero.app.android.valvarel.extensions

import android.graphics.Bitmap

private object InscribedSizeEmptyBitmapBlock : (Bitmap) -> (Unit) {
    override fun invoke(bitmap: Bitmap) = Unit
}
