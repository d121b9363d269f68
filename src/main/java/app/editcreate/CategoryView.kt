/*
 * Category view of the edit/create flow, with mutable CategoryViewState added to the popup
 * contract.
 */
package app.editcreate

import ru.renlero.seller.products.editCreate.category.presentation.CategoryViewState

interface CategoryView : EditCreateView {
    var categoryState: CategoryViewState
}
