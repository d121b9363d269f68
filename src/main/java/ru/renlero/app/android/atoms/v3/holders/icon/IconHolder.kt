/*
 * Applies an Icon model to an AddonView in a fixed order. Geometry and shape flags come first,
 * then the content type, then back, border and label colors, the label style, and last the graphic
 * with its tint. Each nullable flag falls back to a default. With only nulls, the view gets
 * SIZE_500, a squircle shape, a shape that is on, a border drawn inside, and hasParanja off. The
 * border width is passed through unchanged.
 */
package ru.renlero.app.android.atoms.v3.holders.icon

import addonview.AddonView
import androidx.core.content.ContextCompat
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import ru.renlero.android.ozonuikitcore.OzonTextStyles
import ru.renlero.app.android.atoms.data.icon.Icon
import ru.renlero.app.android.atoms.v3.AtomV3
import typography.TextStyleApplier

@Suppress("NAME_SHADOWING")
class IconHolder(view: AddonView): AtomV3<Icon>(view) {
    @Suppress("NAME_SHADOWING")
    override fun bind(item: Icon) {
        super.bind(item)

        val view = view as AddonView

        val size = item.size
        view.setSize(size ?: Icon.IconSize.SIZE_500)
        view.setBorderWidth(item.borderWidth)
        view.setHasShape(item.hasShape ?: true)
        view.setHasParanja(item.hasParanja ?: false)
        view.setBorderInside(item.isBorderInside ?: true)
        view.setShape(item.shapeType ?: Icon.IconShape.SQUIRCLE)

        val image = item.image
        val text = item.text
        // Text takes precedence over the image, so a model with both gets TEXT. The graphic is
        // still set below, because that step checks only the image.
        val contentType = when {
            text != null -> Icon.ContentType.TEXT
            image != null -> Icon.ContentType.GRAPHIC
            else -> Icon.ContentType.NONE
        }
        view.setContentType(contentType)

        AppUtils.loadImage(view, item.commonAttrs, null, null, null, null, 126)

        // Colors reach the view only when AppUtils.kitColorRes yields a value. Otherwise the setter receives
        // null.
        view.setBackColor(AppUtils.kitColorRes(item.backColor)?.let { ContextCompat.getColor(view.context, it.toInt()) })
        view.setBorderColor(AppUtils.kitColorRes(item.borderColor)?.let { ContextCompat.getColor(view.context, it.toInt()) })
        view.setLabel(text)

        // A matching text style is resolved and applied to the label.
        OzonTextStyles.values().firstOrNull { it.token == item.textStyle }?.resId?.let { resId ->
            view.setLabelStyle(TextStyleApplier.resolve(view.context, resId.toInt()))
        } ?: run {
            // Reached only when no text style matches item.textStyle or the match has no resId. A
            // matched style therefore wins over textColor, and textColor applies only without one.
            view.setLabelColor(AppUtils.kitColorRes(item.textColor)?.let { ContextCompat.getColor(view.context, it.toInt()) })
        }

        // Unlike the back and border colors, which receive null when unresolved, a missing tint
        // color leaves the graphic's current color in place. With no image, the graphic is not
        // touched at all.
        image?.let {
            view.setGraphic(AppUtils.iconRes(view.context, it.icon))
            AppUtils.kitColorRes(it.tintColor)?.let { color ->
                view.setGraphicColor(ContextCompat.getColor(view.context, color.toInt()))
            }
        }
    }
}
