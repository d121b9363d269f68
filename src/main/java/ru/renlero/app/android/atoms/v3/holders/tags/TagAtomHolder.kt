/*
 * Renders a TagAtom into a TagAtomView by setting visibility from the text, a background drawable
 * chosen by theme, then the text, count, selection, enabled state and tint, and finally showing or
 * hiding the icon image. The icon is loaded through the image loader held by ImageConfigHolder.
 */
package ru.renlero.app.android.atoms.v3.holders.tags

import android.view.View
import androidx.core.view.isVisible
import app.config2.ImageConfigHolder
import ru.renlero.android.uikit.common.StyleParser
import ru.renlero.android.uikit.view.atoms.tags.TagAtomView
import ru.renlero.app.android.atoms.data.tag.TagV3Atom.TagAtom
import ru.renlero.app.android.atoms.v3.AtomV3
import ru.renlero.seller_app.R
import io.sentry.gone
import ru.renlero.seller_app.common.util.show

class TagAtomHolder(view: View) : AtomV3<TagAtom, View>(view) {

    override fun render(item: TagAtom) {
        super.render(item)

        // The held view must be a TagAtomView; any other view type throws ClassCastException here.
        with(view as TagAtomView) {
            // Blank or whitespace-only text hides the tag, but every setter below still runs on
            // the hidden view.
            isVisible = item.text.isBlank() == false
            setBackgroundResource(
                when (item.theme) {
                    TagAtom.ThemeType.THEME_TYPE_DELIVERY -> R.drawable.o2_delivery_tag
                    TagAtom.ThemeType.THEME_TYPE_TRUST_FACTOR -> R.drawable.o2_trust_factor_tag
                    else -> R.drawable.o2_tag
                }
            )
            setText(item.text)
            setCount(item.count)
            setSelected(item.isSelected)
            // A tag whose item has no action is disabled.
            isEnabled = item.action != null
            setTintColor(StyleParser.parseColor(context, item.tintColor))

            // The tag image is shown only for a non-blank URL.
            val image = tagImage
            val url = item.icon?.takeIf { !it.isBlank() }
            if (url != null) {
                image.show()
                ImageConfigHolder.config.imageLoader.loadInto(image, url)
            } else {
                image.gone()
            }
        }
    }
}
