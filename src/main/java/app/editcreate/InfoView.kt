/*
 * Info view of the edit/create flow, with mutable InfoViewState added to the popup contract.
 */
package app.editcreate

import ru.renlero.seller.products.editCreate.info.presentation.InfoViewState

interface InfoView : EditCreateView {
    var infoState: InfoViewState
}
