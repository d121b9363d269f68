/*
 * Function object that serves as the Compose content of one product row: it draws
 * ProductItemWidget for the item and routes that widget's click through ProductBindClickLambda.
 */
package ru.renlero.seller.postings.postings.split.master.presentation.adapter

import androidx.compose.runtime.Composer
import ru.renlero.seller.postings.postings.split.common.presentation.model.SplitPostingProductItem
import ru.renlero.seller.postings.postings.split.master.presentation.widgets.ProductItemWidget

class ProductBindContent(
    private val item: SplitPostingProductItem,
    private val adapter: PostingSplitProductAdapter,
    private val holder: PostingSplitProductAdapter.ViewHolder,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        // When i masked with 11 equals 2 and the composer reports skipping, the earlier content is
        // kept by jumping to the group end instead of drawing again.
        if ((i and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ProductItemWidget(
                item = item,
                onItemClick = ProductBindClickLambda(adapter, holder),
                composer = composer,
            )
        }
    }
}
