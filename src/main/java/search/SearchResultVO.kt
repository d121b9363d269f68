/*
 * Pairs a CommercialCategoryVO with its AnnotatedString title, which may carry text styling.
 */
package search

import androidx.compose.ui.text.AnnotatedString
import ru.renlero.seller.products.editCreate.info.presentation.model.CommercialCategoryVO

data class SearchResultVO(val category: CommercialCategoryVO, val title: AnnotatedString)
