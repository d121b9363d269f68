package soldaren

import app.core.time.UiText
import app.exemplar.ExemplarPlaceholderLabel
import ru.renlero.seller_app.R

/** The code formatter and check messages the exemplar mapping uses, and the fields' labels. */
class ExemplarLabelMapper(
    val codeFormatter: ExemplarCodeFormatter,
    val validationMessages: ExemplarValidationMessages,
) {
    companion object {
        /** The three labels of the exemplar at [index]; numbered from 1 unless the product has one unit. */
        fun createLabels(index: Int, isSingle: Boolean) = ExemplarPlaceholderLabel(
            markPlaceholderLabel = label(R.string.postings_exemplar_info_mark_label, index, isSingle),
            gtdPlaceholderLabel = label(R.string.postings_exemplar_info_gtd_label, index, isSingle),
            rnptPlaceholderLabel = label(R.string.postings_exemplar_info_rnpt_label, index, isSingle),
        )

        private fun label(resId: Int, index: Int, isSingle: Boolean): UiText =
            if (isSingle) {
                UiText.ResourceText(resId)
            } else {
                UiText.CompositeText(listOf(UiText.ResourceText(resId), UiText.PlainText(" ${index + 1}")))
            }
    }
}
