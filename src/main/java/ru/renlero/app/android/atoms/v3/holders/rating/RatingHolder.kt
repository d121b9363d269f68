package ru.renlero.app.android.atoms.v3.holders.rating

import ru.renlero.android.uikit.view.atoms.rating.RatingView
import ru.renlero.app.android.atoms.data.AtomDTO
import ru.renlero.app.android.atoms.data.rating.RatingAtom
import ru.renlero.app.android.atoms.v3.AtomV3
import ru.renlero.seller_app.R

/**
 * Binds a RatingAtom to a RatingView. Rating and count are set on every bind.
 */
class RatingHolder(view: RatingView) : AtomV3<RatingAtom>(view) {
    override fun bind(atomDTO: AtomDTO) {
        atomDTO as RatingAtom
        super.bind(atomDTO)

        val ratingView = view as RatingView
        ratingView.setRating(atomDTO.rating)
        ratingView.setCount(atomDTO.count)
        // This is an expression with no else branch, so every ThemeType value must map to a style.
        val style = when (atomDTO.theme) {
            RatingAtom.ThemeType.THEME_TYPE_XS -> R.style.RatingBarStyle_XS
            RatingAtom.ThemeType.THEME_TYPE_S -> R.style.RatingBarStyle_S
            RatingAtom.ThemeType.THEME_TYPE_M -> R.style.RatingBarStyle_M
            RatingAtom.ThemeType.THEME_TYPE_L -> R.style.RatingBarStyle_L
        }
    }
}
