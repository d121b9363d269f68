/*
 * Binds a Badge data object to a BadgeView and keeps the view in step with it across repeated
 * renders. render maps the data's style type onto the view's text style and theme, then sets the
 * text, text color, a side image, an optional accessory icon and a solid or gradient background.
 * The holder remembers the last image URL and accessory it applied, so a later render with equal
 * values skips reloading them. Images come in asynchronously from the configured image loader,
 * whose callbacks update the view once loading finishes.
 */
package ru.renlero.app.android.atoms.v3.holders.badge

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import config.AtomsConfig
import java.net.MalformedURLException
import java.net.URL
import ru.renlero.android.uikit.common.StyleParser
import ru.renlero.android.uikit.view.atoms.badge.BadgeStyleType
import ru.renlero.android.uikit.view.atoms.badge.BadgeView
import ru.renlero.android.uikit.view.atoms.badge.ImagePosition
import ru.renlero.app.android.atoms.data.AtomDTO
import ru.renlero.app.android.atoms.data.badge.Badge
import ru.renlero.app.android.atoms.v3.AtomV3
import ru.renlero.seller_app.R

class BadgeHolder(view: BadgeView) : AtomV3(view) {

    /**
     * Last image URL handed to the view; render compares it with the incoming one to decide
     * whether to reload.
     */
    private var imageUrl: String? = null
    /**
     * Accessory last applied to the view; it is set only inside the load callback, so it changes
     * only after a load completes.
     */
    private var accessory: Badge.Accessory? = null

    /**
     * Transparent square of the image size, shown while a remote image loads so the layout keeps
     * its space; created once on first use and not synchronized.
     */
    private val placeholderDrawable by lazy(LazyThreadSafetyMode.NONE) {
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(ColorStateList.valueOf(Color.TRANSPARENT))
            setBounds(0, 0, BadgeView.IMAGE_SIZE, BadgeView.IMAGE_SIZE)
        }
    }

    init {
        // Registered once when the holder is built, so later renders do not add listeners.
        view.setOnClickListener { executeActions() }
    }

    override fun render(dto: AtomDTO) {
        // Throws ClassCastException if a non-Badge DTO reaches this holder.
        val data = dto as Badge
        super.render(data)

        view as BadgeView

        val styleType = data.styleType
        // MEDIUM, LARGE and INVALID all share the BASE text style; any other value, including a
        // missing one, falls back to SMALL.
        val badgeStyleType = when (styleType) {
            Badge.StyleType.STYLE_TYPE_SMALL -> BadgeStyleType.STYLE_TYPE_SMALL
            Badge.StyleType.STYLE_TYPE_MEDIUM -> BadgeStyleType.STYLE_TYPE_BASE
            Badge.StyleType.STYLE_TYPE_LARGE -> BadgeStyleType.STYLE_TYPE_BASE
            Badge.StyleType.STYLE_TYPE_INVALID -> BadgeStyleType.STYLE_TYPE_BASE
            Badge.StyleType.STYLE_TYPE_DISCOUNT -> BadgeStyleType.STYLE_TYPE_DISCOUNT
            Badge.StyleType.STYLE_TYPE_DISCOUNT_SMALL -> BadgeStyleType.STYLE_TYPE_DISCOUNT_SMALL
            Badge.StyleType.STYLE_TYPE_PREMIUM -> BadgeStyleType.STYLE_TYPE_PREMIUM
            Badge.StyleType.STYLE_TYPE_PREMIUM_SMALL -> BadgeStyleType.STYLE_TYPE_PREMIUM_SMALL
            Badge.StyleType.STYLE_TYPE_XSMALL -> BadgeStyleType.STYLE_TYPE_XSMALL
            else -> BadgeStyleType.STYLE_TYPE_SMALL
        }

        view.setTextStyle(style = badgeStyleType)

        // Theme is chosen separately from text style, so INVALID gets BASE text with the MEDIUM
        // theme, while LARGE alone gets the LARGE theme.
        val theme = when (styleType) {
            Badge.StyleType.STYLE_TYPE_SMALL, Badge.StyleType.STYLE_TYPE_PREMIUM_SMALL, Badge.StyleType.STYLE_TYPE_DISCOUNT_SMALL -> BadgeView.BadgeTheme.SMALL
            Badge.StyleType.STYLE_TYPE_MEDIUM, Badge.StyleType.STYLE_TYPE_PREMIUM, Badge.StyleType.STYLE_TYPE_DISCOUNT, Badge.StyleType.STYLE_TYPE_INVALID -> BadgeView.BadgeTheme.MEDIUM
            Badge.StyleType.STYLE_TYPE_LARGE -> BadgeView.BadgeTheme.LARGE
            Badge.StyleType.STYLE_TYPE_XSMALL -> BadgeView.BadgeTheme.XSMALL
            else -> BadgeView.BadgeTheme.SMALL
        }
        view.setTheme(theme = theme)

        view.setText(text = data.text)

        // Fallback for colorOrDefault when data.textColor gives no color: the negative text color
        // for negative badges, otherwise white.
        val defaultTextColor = if (data.isNegative) R.color.oz_semantic_text_primary_negative else R.color.oz_white_1
        val textColor = StyleParser.colorOrDefault(
            defaultTextColor,
            view.context,
            data.textColor
        )
        view.setTextTintColor(textColor)
        val imageUrl = data.imageUrl
        // URL parsing is used only as a check; for example, a value with no scheme such as
        // "icons/x" throws MalformedURLException and counts as not a URL.
        val isImageUrl = if (imageUrl != null) {
            try {
                URL(imageUrl)
                true
            } catch (e: MalformedURLException) {
                false
            }
        } else {
            false
        }
        // A real URL image keeps its own colors; anything else is tinted with the text color.
        if (isImageUrl) {
            view.setImageColorFilter(null)
        } else {
            view.setImageColorFilter(textColor)
        }

        val imageUrlCopy = data.imageUrl
        // With no explicit position the icon goes right, except for LARGE, PREMIUM and
        // PREMIUM_SMALL, which put it left; for example, PREMIUM with a null position gives LEFT.
        val iconPosition = data.iconPosition
            ?: if (styleType != Badge.StyleType.STYLE_TYPE_LARGE &&
                styleType != Badge.StyleType.STYLE_TYPE_PREMIUM &&
                styleType != Badge.StyleType.STYLE_TYPE_PREMIUM_SMALL
            ) {
                Badge.IconPosition.ICON_POSITION_RIGHT
            } else {
                Badge.IconPosition.ICON_POSITION_LEFT
            }
        val imagePosition = when (iconPosition) {
            Badge.IconPosition.ICON_POSITION_LEFT -> ImagePosition.LEFT
            Badge.IconPosition.ICON_POSITION_RIGHT -> ImagePosition.RIGHT
            Badge.IconPosition.ICON_POSITION_INVALID -> ImagePosition.LEFT
        }
        val isLarge = styleType == Badge.StyleType.STYLE_TYPE_LARGE

        val currentAccessory = accessory
        val dataAccessory = data.accessory
        // The accessory is reloaded only when it differs from the last one applied.
        if (currentAccessory != dataAccessory) {
            // LARGE, XSMALL and INVALID never show an accessory; a null style type counts as SMALL
            // and does show one.
            val hasAccessory = when (styleType ?: Badge.StyleType.STYLE_TYPE_SMALL) {
                Badge.StyleType.STYLE_TYPE_DISCOUNT_SMALL,
                Badge.StyleType.STYLE_TYPE_DISCOUNT,
                Badge.StyleType.STYLE_TYPE_MEDIUM,
                Badge.StyleType.STYLE_TYPE_SMALL,
                Badge.StyleType.STYLE_TYPE_PREMIUM_SMALL,
                Badge.StyleType.STYLE_TYPE_PREMIUM -> true
                else -> false
            }
            if (!hasAccessory) {
                view.accessoryDrawable = null
                view.updateAccessory()
                view.requestLayout()
            } else {
                AtomsConfig.config.imageLoader.loadDrawable(
                    viewContext(),
                    dataAccessory?.imageUrl,
                    BadgeView.IMAGE_SIZE,
                    BadgeView.IMAGE_SIZE
                ) { drawable ->
                    val accessoryColor = StyleParser.colorOrDefault(
                        if (data.isNegative) R.color.oz_semantic_text_primary_negative else R.color.oz_white_1,
                        viewContext(),
                        data.accessory?.colorName ?: data.textColor
                    )
                    view.accessoryDrawable = drawable
                    if (drawable != null) {
                        view.tintAccessory(drawable, accessoryColor)
                    }
                    view.updateAccessory()
                    view.requestLayout()

                    accessory = data.accessory
                }
            }
        }

        // A negative badge with no image URL shows the built-in status icon; clearing the stored
        // URL makes the next render with a URL load it.
        if (imageUrlCopy == null && data.isNegative) {
            view.setImage(
                image = ContextCompat.getDrawable(view.context, R.drawable.ic_s_status_points_compact),
                position = imagePosition,
                isSmall = isLarge
            )

            this.imageUrl = null
        } else if (this.imageUrl != imageUrlCopy || imageUrlCopy == null) {
            this.imageUrl = imageUrlCopy

            if (imageUrlCopy.isNullOrEmpty()) {
                view.setImage(
                    image = null,
                    position = imagePosition,
                    isSmall = isLarge
                )
            } else {
                // The placeholder fills the slot at once; the loader callback then swaps in the
                // loaded drawable.
                view.setImage(
                    image = placeholderDrawable,
                    position = imagePosition,
                    isSmall = isLarge
                )

                AtomsConfig.config.imageLoader.loadDrawable(
                    viewContext(),
                    imageUrlCopy,
                    BadgeView.IMAGE_SIZE,
                    BadgeView.IMAGE_SIZE
                ) { drawable ->
                    view.setImage(
                        image = drawable,
                        position = imagePosition,
                        isSmall = isLarge
                    )
                }
            }
        }

        val iconColor = data.iconColor
        if (iconColor != null) {
            // The icon color applies only when the image is not a URL
            val isInvalidUrl = if (imageUrl != null) {
                try {
                    URL(imageUrl)
                    false
                } catch (e: MalformedURLException) {
                    true
                }
            } else {
                false
            }
            if (isInvalidUrl) {
                StyleParser.parseColor(view.context, iconColor)?.toInt()?.let {
                    view.setImageColorFilter(it)
                }
            }
        }

        val gradient = data.gradientColor

        // Without a gradient the solid colorName is used; if it does not parse, the background is
        // left as it was.
        if (gradient == null) {
            StyleParser.parseColor(view.context, data.colorName)?.toInt()?.let {
                view.setBackgroundColor(it)
            }
        } else {
            // A nullable var is needed because it is assigned inside lambdas, which is also why
            // the later use needs !!.
            var colors: IntArray? = null

            // Both colors must parse for the gradient to be used; if either fails, colors stays
            // null.
            StyleParser.parseColor(viewContext(), gradient.startColor)?.toInt()?.let { startColor ->
                StyleParser.parseColor(viewContext(), gradient.endColor)?.toInt()?.let { endColor ->
                    colors = intArrayOf(startColor, endColor)
                }
            }

            val defaultColor = data.colorName

            when {
                // If the gradient cannot be built, the solid colorName is the fallback, and
                // nothing changes if that also fails.
                colors != null -> view.setBadgeGradientBackground(colors!!)
                else -> StyleParser.parseColor(view.context, defaultColor)?.toInt()?.let {
                    view.setBackgroundColor(it)
                }
            }
        }
    }

    /**
     * Sets the accessibility description directly on the badge view.
     */
    override fun bindContentDescription(text: String?) {
        (view as BadgeView).contentDescription = text
    }

}
