/*
 * Collects title, subtitle, color, text and gravity attributes from a styled attribute array and
 * then pushes them onto a LargeButtonView. onBeforeApply clears every field first, applyAttribute
 * fills those present by their index in AppHelpers.subtextAttrs, and applyToView sets only the
 * values that were found.
 */
package app.uikit.button

import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.widget.TextView

import app.serialization.AppHelpers

import atom.style.DefaultStyleAppliers
import atom.style.StyleApplier

import ru.renlero.android.uikit.view.atoms.buttons.usual.LargeButtonView
import ru.renlero.seller_app.R

/**
 * Applies styleable attributes to [LargeButtonView].
 */
class LargeButtonStyle : StyleApplier<LargeButtonView>() {
    var textColor: ColorStateList? = null
    var subtitleTextColor: ColorStateList? = null
    var text: String? = null
    var subtitleText: String? = null
    var titleStyleResId: Int? = null
    var subtitleStyleResId: Int? = null
    /**
     * -1 marks gravity as unset, and applyToView then skips setGravity.
     */
    var gravity: Int = -1
    private val styleHelper = DefaultStyleAppliers.createDefault()

    override fun styleableIds(): IntArray = AppHelpers.subtextAttrs

    override fun applyAttribute(array: TypedArray, index: Int) {
        when (index) {
            5 -> textColor = array.getColorStateList(index)
            2 -> subtitleTextColor = array.getColorStateList(index)
            4 -> text = array.getString(index)
            1 -> subtitleText = array.getString(index)
            // A missing resource id comes back as -1, which applyToView treats like null and
            // skips.
            6 -> titleStyleResId = array.getResourceId(index, -1)
            3 -> subtitleStyleResId = array.getResourceId(index, -1)
            0 -> gravity = array.getInt(index, -1)
        }
    }

    /**
     * Resetting to defaults keeps values read for one view from leaking into the next apply.
     */
    override fun onBeforeApply() {
        textColor = null
        subtitleTextColor = null
        text = null
        subtitleText = null
        titleStyleResId = null
        subtitleStyleResId = null
        gravity = -1
    }

    override fun applyToView(view: LargeButtonView) {
        // The shared styleHelper is loaded with the title style and applied to titleTv, then
        // reloaded for subtitleTv, so each text view gets only its own style.
        titleStyleResId?.let { if (it != -1) {
            styleHelper.apply(it, view.context)
            val tv = view.findViewById<TextView>(R.id.titleTv)
            styleHelper.applyToView(tv)
        }}
        subtitleStyleResId?.let { if (it != -1) {
            styleHelper.apply(it, view.context)
            val tv = view.findViewById<TextView>(R.id.subtitleTv)
            styleHelper.applyToView(tv)
        }}
        textColor?.let { view.setTextColor(it) }
        subtitleTextColor?.let { view.setSubtextColor(it) }
        text?.let { view.setText(it) }
        subtitleText?.let { view.setSubText(it) }
        if (gravity != -1) view.setGravity(gravity)
    }
}
