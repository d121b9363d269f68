/*
 * The closed set of actions that the merge info sheet reports through its onEvent callback.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.aboutMergeDialogFragment

sealed class AboutMergeDialogEvent {

    data object Dismiss : AboutMergeDialogEvent()
    data object DetailsClick : AboutMergeDialogEvent()

}
