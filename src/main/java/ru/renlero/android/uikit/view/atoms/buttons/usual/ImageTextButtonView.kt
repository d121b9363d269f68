/*
 * Button laid out as a LinearLayout holding a title TextView and an ImageView, found by the ids
 * titleTv and imageView. Every method looks the children up again with findViewById instead of
 * caching them. Text, enabled state, image and colors are forwarded to those two children.
 */
package ru.renlero.android.uikit.view.atoms.buttons.usual

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import ru.renlero.seller_app.R
import app.util.ViewUtils
import app.selection.AddonHost

class ImageTextButtonView : LinearLayout, AddonHost {

    companion object {
        init {
            AppUtils.dpToPxFloat(6)
        }
    }

    protected constructor() : super(null)

    /**
     * Both accessors require a titleTv child; if findViewById finds none, they throw.
     */
    var text: CharSequence?
        get() = findViewById<TextView>(R.id.titleTv).text
        set(value) {
            findViewById<TextView>(R.id.titleTv).text = value
        }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Children are updated too, so their state-dependent colors and drawables follow the
        // button.
        findViewById<TextView>(R.id.titleTv).setEnabled(enabled)
        findViewById<ImageView>(R.id.imageView).setEnabled(enabled)
    }

    // The image is shown only when a drawable is set
    fun setImageDrawable(drawable: Drawable?) {
        ViewUtils.setVisibleIf(findViewById<ImageView>(R.id.imageView), drawable != null)
        findViewById<ImageView>(R.id.imageView).setImageDrawable(drawable)
    }

    fun setTextColor(@ColorInt color: Int) {
        findViewById<TextView>(R.id.titleTv).setTextColor(color)
        // Unlike setTintColor, this overload colors both the title and the image.
        AppUtils.setImageTint(findViewById<ImageView>(R.id.imageView), color)
    }

    fun setTintColor(@ColorInt color: Int) {
        // SRC_IN keeps the drawable's alpha shape and replaces its colors; the title is untouched.
        findViewById<ImageView>(R.id.imageView).setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    fun setTextColor(color: ColorStateList) {
        findViewById<TextView>(R.id.titleTv).setTextColor(color)
        // A ColorStateList lets text and image change color per state, for example when disabled.
        findViewById<ImageView>(R.id.imageView).imageTintList = color
    }
}
