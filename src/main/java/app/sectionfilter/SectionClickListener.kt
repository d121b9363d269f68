/*
 * Click handler for one section. When that section isn't already selected, it updates
 * selectedSection first, so the optional sectionCLickListener already sees the new selection.
 * Clicking the selected section does nothing.
 */
package app.sectionfilter

import android.view.View
import ru.renlero.seller_app.common.presentation.view.SectionFilterView

internal class SectionClickListener(
    private val sectionView: SectionFilterView,
    private val section: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val oldSection = sectionView.selectedSection
        if (oldSection != section) {
            sectionView.selectedSection = section
            sectionView.sectionCLickListener?.invoke(section)
        }
    }
}
