package o1

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

/** The app's resource look-ups. */
object a_2 {

    object c_2 {

        /** The drawable [resId] for [context] (vector drawables included). */
        @JvmStatic
        fun b(context: Context, resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)
    }
}
