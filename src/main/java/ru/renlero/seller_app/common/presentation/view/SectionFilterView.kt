/*
 * A horizontal row of TextView children that acts as a segmented filter. Assigning selectedSection
 * recolors every child: the child at that index gets an accent background with colorSecondary
 * text, and the others get unselectedTint with colorOnPrimary text.
 */
package ru.renlero.seller_app.common.presentation.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import io.sentry.ViewTextHelpers
import kotlin.properties.Delegates
import ru.renlero.seller_app.R

class SectionFilterView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    data class Section(
        val label: String,
        val weight: Float
    )

    init {
        orientation = HORIZONTAL
        setBackgroundResource(R.drawable.shape_round_rect_4dp)
    }

    /**
     * The callback fires only on assignment, never for the initial -1. Assigning -1 or an index
     * past the last child marks every child unselected.
     */
    var selectedSection by Delegates.observable(-1) { _, _, newValue ->
        setupSelectedSection(newValue)
    }
    /**
     * Changing this tint does not recolor the children until selectedSection is assigned again.
     */
    var unselectedTint: ColorStateList = ViewTextHelpers.themeColorStateList(this, R.attr.colorSurface)
    var sectionCLickListener: ((position: Int) -> Unit)? = null

    private fun setupSelectedSection(index: Int) {
        children.forEachIndexed { i, v ->
            if (i == index) {
                v.backgroundTintList = ViewTextHelpers.themeColorStateList(this, R.attr.colorAccent)
                // Every child must be a TextView. Any other view throws ClassCastException after
                // its tint is already applied.
                v as TextView
                v.setTextColor(ViewTextHelpers.themeColor(this, R.attr.colorSecondary))
            } else {
                v.backgroundTintList = unselectedTint
                v as TextView
                v.setTextColor(ViewTextHelpers.themeColor(this, R.attr.colorOnPrimary))
            }
        }
    }
}
