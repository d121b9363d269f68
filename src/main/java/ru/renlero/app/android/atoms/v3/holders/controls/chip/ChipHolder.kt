/*
 * Binds three kinds of atom through one holder class, choosing the branch by the DTO's runtime
 * type: ChipDTO drives a ChipView, Badge drives a BadgeContentView and TagV3Atom.LinkTagAtom
 * drives a MarkedTextView. Each constructor takes one of these views, and each branch casts view
 * to the type it expects, so a DTO must reach a holder built with the matching view or the cast
 * throws. The chip branch copies per-state colors from a theme style into the view before setting
 * state and text. The badge branch applies style colors first and then lets the DTO's custom
 * colors override them.
 */
package ru.renlero.app.android.atoms.v3.holders.controls.chip

import android.content.res.TypedArray
import android.view.View
import badge.BadgeContentView
import chip.ChipView
import ru.renlero.android.wrappers.main.chip.ChipState
import ru.renlero.app.android.atoms.data.AtomDTO
import ru.renlero.app.android.atoms.data.controls.chip.ChipDTO
import ru.renlero.app.android.atoms.data.controls.chip.Style
import ru.renlero.app.android.atoms.data.dsBadge.Badge
import ru.renlero.app.android.atoms.data.tag.TagV3Atom
import ru.renlero.app.android.atoms.v3.AtomV3
import ru.renlero.seller_app.R
import com.google.android.gms.internal.mlkit_vision_barcode.ResultUtils
import ui.text.MarkedTextView

class ChipHolder : AtomV3 {
    constructor(view: ChipView) : super(view)

    /**
     * Only this constructor registers a click listener; views passed to the other two constructors
     * get none from this class.
     */
    constructor(view: BadgeContentView) : super(view) {
        view.setOnClickListener(this::onClick)
    }

    constructor(view: MarkedTextView) : super(view)

    override fun bind(dto: AtomDTO) {
        when (dto) {
            is ChipDTO -> {
                super.bind(dto)
                (view as ChipView).apply {
                    // A null preset falls back to SIZE_400.
                    chipPreset = dto.preset ?: ChipDTO.Preset.SIZE_400

                    // Only NEUTRAL_SECONDARY selects the neutral style; every other value, null
                    // included, selects Chip_AspectPrimary.
                    val chipStyleRes =
                        if (dto.style == Style.NEUTRAL_SECONDARY) R.style.Chip_NeutralSecondary else R.style.Chip_AspectPrimary
                    val attributes: TypedArray = context.obtainStyledAttributes(
                        chipStyleRes,
                        R.styleable.Chip
                    )
                    backgroundColorEnabled =
                        attributes.getColor(
                            R.styleable.Chip_backgroundColorEnabled,
                            defaultBackgroundColor
                        )
                    backgroundColorActive =
                        attributes.getColor(
                            R.styleable.Chip_backgroundColorActive,
                            defaultBackgroundColor
                        )
                    backgroundColorDisabled =
                        attributes.getColor(
                            R.styleable.Chip_backgroundColorDisabled,
                            defaultBackgroundColor
                        )
                    backgroundColorSelected =
                        attributes.getColor(
                            R.styleable.Chip_backgroundColorSelected,
                            defaultBackgroundColor
                        )
                    chipBorderColor =
                        attributes.getColor(
                            R.styleable.Chip_chipBorderColor,
                            defaultBackgroundColor
                        )
                    // currentBorderColor is seeded from the chipBorderColor read just above, so
                    // this line must follow that assignment or it would copy a value left from an
                    // earlier bind.
                    currentBorderColor = chipBorderColor
                    chipBorderColorActive =
                        attributes.getColor(
                            R.styleable.Chip_chipBorderColorActive,
                            defaultBackgroundColor
                        )
                    chipBorderColorSelected =
                        attributes.getColor(
                            R.styleable.Chip_chipBorderColorSelected,
                            defaultBackgroundColor
                        )
                    titleColorDefault =
                        attributes.getColor(
                            R.styleable.Chip_titleColorDefault,
                            defaultBackgroundColor
                        )
                    // From here on the fallbacks chain: active, disabled and selected title colors
                    // default to titleColorDefault, the subtitle default falls back to the title
                    // default, and the other subtitle colors fall back to subTitleColorDefault. A
                    // style that sets only titleColorDefault thus gives all eight title and
                    // subtitle colors that value, and the assignments must keep this order.
                    titleColorActive =
                        attributes.getColor(
                            R.styleable.Chip_titleColorActive,
                            titleColorDefault
                        )
                    titleColorDisabled =
                        attributes.getColor(
                            R.styleable.Chip_titleColorDisabled,
                            titleColorDefault
                        )
                    titleColorSelected =
                        attributes.getColor(
                            R.styleable.Chip_titleColorSelected,
                            titleColorDefault
                        )
                    subTitleColorDefault =
                        attributes.getColor(
                            R.styleable.Chip_subTitleColorDefault,
                            titleColorDefault
                        )
                    subTitleColorActive =
                        attributes.getColor(
                            R.styleable.Chip_subTitleColorActive,
                            subTitleColorDefault
                        )
                    subTitleColorDisabled =
                        attributes.getColor(
                            R.styleable.Chip_subTitleColorDisabled,
                            subTitleColorDefault
                        )
                    subTitleColorSelected =
                        attributes.getColor(
                            R.styleable.Chip_subTitleColorSelected,
                            subTitleColorDefault
                        )
                    // Releases the TypedArray once every attribute has been read; no getColor call
                    // may follow it.
                    attributes.recycle()

                    // A null state binds as ENABLED.
                    chipState = dto.state ?: ChipState.ENABLED
                    // The title is required, while the subtitle may be null; a null subtitle
                    // passes null to setSubTitle and also nulls its truncating mode and content
                    // description below.
                    setTitle(dto.title.text.toString())
                    titleTruncatingMode = dto.title.truncatingMode
                    // Content descriptions come from each text's testInfo and are set on the inner
                    // mainView and addonView respectively; a null testInfo clears them.
                    mainView.mainView.contentDescription = dto.title.testInfo?.contentDescription
                    setSubTitle(dto.subtitle?.text?.toString())
                    subTitleTruncatingMode = dto.subtitle?.truncatingMode
                    mainView.addonView.contentDescription = dto.subtitle?.testInfo?.contentDescription
                }
            }

            is Badge -> {
                super.bind(dto)
                (view as BadgeContentView).apply {
                    leftIcon = ResultUtils.loadIcon(context, dto.icon)

                    text = dto.text
                    // A null size falls back to SIZE_400.
                    size = dto.size ?: Badge.BadgeSize.SIZE_400
                    // setOnClickListener in the constructor makes the view clickable, so this line
                    // is what makes the badge non-clickable again when its settings carry no
                    // action.
                    isClickable = dto.settings?.action != null

                    // The when maps every Badge.Style value, so badgeStyle is null only when
                    // dto.style is null.
                    val badgeStyle = dto.style?.let {
                        when (it) {
                            Badge.Style.NEUTRAL_PRIMARY -> R.style.Badge_Neutral_Primary
                            Badge.Style.NEUTRAL_SECONDARY -> R.style.Badge_Neutral_Secondary
                            Badge.Style.WARNING_PRIMARY -> R.style.Badge_Warning_Primary
                            Badge.Style.WARNING_SECONDARY -> R.style.Badge_Warning_Secondary
                            Badge.Style.NEGATIVE_PRIMARY -> R.style.Badge_Negative_Primary
                            Badge.Style.NEGATIVE_SECONDARY -> R.style.Badge_Negative_Secondary
                        }
                    }

                    // With no style, no colors are read from a style and the view keeps the colors
                    // it already had, including any left by an earlier bind.
                    if (badgeStyle != null) {
                        with(context.obtainStyledAttributes(badgeStyle, R.styleable.BadgeView)) {
                            // Each color falls back to 0 when the style does not set its
                            // attribute.
                            backColor = getColor(R.styleable.BadgeView_android_background, 0)
                            backActiveColor = getColor(R.styleable.BadgeView_backActiveColor, 0)
                            leftIconColor = getColor(R.styleable.BadgeView_leftIconColor, 0)
                            rightIconColor = getColor(R.styleable.BadgeView_rightIconColor, 0)
                            textColor = getColor(R.styleable.BadgeView_android_textColor, 0)
                            recycle()
                        }
                    }

                    // Custom colors are applied after the style colors, so each non-null one
                    // overrides the style value through toInt(), and each null one leaves that
                    // value unchanged.
                    dto.customStyle?.let {
                        it.backColor?.let {
                            backColor = it.toInt()
                        }
                        it.backActiveColor?.let {
                            backActiveColor = it.toInt()
                        }
                        it.leftIconColor?.let {
                            leftIconColor = it.toInt()
                        }
                        it.textColor?.let {
                            textColor = it.toInt()
                        }
                        it.rightIconColor?.let {
                            rightIconColor = it.toInt()
                        }
                    }
                }
            }

            is TagV3Atom.LinkTagAtom -> {
                super.bind(dto)
                (view as MarkedTextView).run {
                    text = dto.text
                    // The link is enabled only when the atom carries an action.
                    isEnabled = dto.action != null
                }
            }

            else -> throw ClassCastException()
        }
    }

    /**
     * Passes model.action from the base class to actionExecutor.perform; only the badge
     * constructor attaches this handler.
     */
    private fun onClick(view: View) {
        actionExecutor.perform(model.action)
    }
}
