/*
 * Media view of the edit/create flow, with mutable MediaViewState added to the popup contract.
 */
package app.editcreate

import ru.renlero.seller.products.editCreate.media.presentation.MediaViewState

interface MediaView : EditCreateView {
    var mediaState: MediaViewState
}
