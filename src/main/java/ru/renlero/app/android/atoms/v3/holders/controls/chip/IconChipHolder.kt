/*
 * Binds either an icon chip or a price view through one holder and branches on the DTO type.
 * IconChipDTO sets the chip state, defaulting to ENABLED, and hands the icon to IconBinder.bindV3.
 * PriceWithDiscount sets price and discount with colors parsed by StyleParser. Each branch casts
 * view to its own type, so a DTO paired with the other view throws ClassCastException, and any
 * other DTO throws too.
 */
package ru.renlero.app.android.atoms.v3.holders.controls.chip

import chip.IconChipView
import ru.renlero.android.uikit.common.StyleParser
import ru.renlero.android.uikit.view.atoms.price.PriceView
import ru.renlero.android.wrappers.main.chip.ChipState
import ru.renlero.app.android.atoms.data.AtomDTO
import ru.renlero.app.android.atoms.data.controls.chip.IconChipDTO
import ru.renlero.app.android.atoms.data.price.PriceWithDiscount
import ru.renlero.app.android.atoms.v3.AtomV3
import ru.renlero.app.android.atoms.v3.holders.icon.IconBinder

class IconChipHolder : AtomV3 {
    constructor(view: IconChipView) : super(view)

    constructor(view: PriceView) : super(view)

    override fun bind(dto: AtomDTO) {
        when (dto) {
            is IconChipDTO -> {
                super.bind(dto)
                (view as IconChipView).run {
                    chipState = dto.state ?: ChipState.ENABLED
                    IconBinder.bindV3(mainView, dto.icon)
                }
            }

            is PriceWithDiscount -> {
                super.bind(dto)
                (view as PriceView).run {
                    with(StyleParser) {
                        price = dto.price
                        // Each color is parsed from the DTO value together with a semantic color
                        // given as the third argument; strikethrough and discount are both given
                        // the same sale color.
                        priceColor = parseColor(context, dto.priceColor,
                            StyleParser.OzColor.OZ_SEMANTIC_COLOR_TEXT_PRIMARY
                        )
                        strikethroughColor = parseColor(context, dto.strikethroughColor,
                            StyleParser.OzColor.OZ_SEMANTIC_TEXT_SALE)
                        discount = dto.discount
                        discountColor = parseColor(context, dto.discountColor,
                            StyleParser.OzColor.OZ_SEMANTIC_TEXT_SALE)
                    }
                }
            }

            else -> throw ClassCastException()
        }
    }
}
