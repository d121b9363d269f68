package app.postings.ui

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import ru.renlero.seller_app.R

/**
 * The icon a posting row shows when its items need exemplar data (marking codes, customs or
 * traceability numbers, country of origin).
 */
data class SoldaRenIcon(
    @DrawableRes val iconId: Int = R.drawable.ic_m_code_mark,
    @ColorRes val tint: Int = R.color.text_secondary,
)
