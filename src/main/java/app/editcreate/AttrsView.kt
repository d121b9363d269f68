/*
 * Attributes view of the edit/create flow, with mutable AttrsViewState added to the popup
 * contract.
 */
package app.editcreate

import ru.renlero.seller.products.editCreate.attrs.presentation.AttrsViewState

interface AttrsView : EditCreateView {
    var attrsViewState: AttrsViewState
}
