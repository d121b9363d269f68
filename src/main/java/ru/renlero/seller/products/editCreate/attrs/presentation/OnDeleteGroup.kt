/*
 * Handles a delete request for a group sequence. When the complex has one empty sequence, a
 * delete-group popup is shown. When it has one filled sequence, that sequence is cleaned in place.
 * With more sequences, a two-button confirmation dialog is configured and opened. Soft validation
 * is debounced after every call.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation

import app.core.time.UiText
import dialog.twobuttons.TwoButtonsDialogData
import ru.renlero.seller.products.editCreate.create.presentation.model.EditCreatePopups
import ru.renlero.seller_app.R
import screens.TwoButtonsDialogScreen

internal fun AttrsViewModel.onDeleteGroup(complexId: String, sequenceNum: Int) {
    // The complex and sequence are recorded before any branch, so they are set even when no
    // complex matches the id.
    pendingValidation = Pair(complexId, sequenceNum)
    val selectedGroupSequence = viewState.complexes?.firstOrNull { it.id == complexId }
    if (selectedGroupSequence != null) {
        with(selectedGroupSequence) {
            if (sequences.size == 1 && !sequences.last().hasValues()) {
                viewStateHolder.showPopups(EditCreatePopups.CharacteristicsPopup.DeleteGroupPopup(name))
            } else if (sequences.size == 1 && sequences.last().hasValues()) {
                val state = viewState
                setViewState(
                    state.updateComplexSequences(complexId, state.CleanGroupChange(sequenceNum))
                )
            } else {
                // The dialog data is set before navigating to the dialog screen. The title shows
                // the sequence number one-based, so sequenceNum 1 gives the group name followed by
                // 2. Only the second button carries a key.
                setTwoButtonsDialogDataUseCase.onResult(
                    data = TwoButtonsDialogData(
                        screenName = "edit_additional_attr_clean_group_dialog",
                        title = UiText.ArgumentsText(
                            R.string.product_characteristics_clean_sequence_title,
                            listOf("$name ${sequenceNum + 1}")
                        ),
                        description = UiText.ResourceText(R.string.product_characteristics_clean_sequence_hint),
                        firstButtonData = TwoButtonsDialogData.ButtonData(
                            UiText.ResourceText(R.string.product_characteristics_clean_sequence_button1)
                        ),
                        secondButtonData = TwoButtonsDialogData.ButtonData(
                            UiText.ResourceText(R.string.product_characteristics_clean_sequence_button2),
                            "delete_confirm"
                        ),
                    )
                )
                screenRouter.navigateTo(TwoButtonsDialogScreen.show())
            }
        }
    }
    softValidationDebounce.debounce(Unit)
}
