/*
 * Provides fixed ArbitrationViewState samples for the arbitration screen. One is a long list of
 * identical posting items, one is a single-item state whose three flags come from arguments, and
 * one is a single-item state carrying one file in a chosen FileModeVO. Each builder returns a new
 * state, and every field it does not name keeps its constructor default.
 */
package ru.renlero.seller.postings.postings.arbitration.master.presentation

import app.core.time.UiText
import ru.renlero.seller.postings.postings.arbitration.master.presentation.model.ArbitrationPostingItem
import ru.renlero.seller.postings.postings.arbitration.master.presentation.model.FileModeVO
import ru.renlero.seller.postings.postings.arbitration.master.presentation.model.FileVO

/**
 * Holds fifteen copies of the same posting number and date, so the list is long but no two entries
 * differ.
 */
internal val initialState = ArbitrationViewState(
        arbitrationPostingList = listOf(
                ArbitrationPostingItem("03558369-0079-1", "04.12.2022"),
                ArbitrationPostingItem("03558369-0079-1", "04.12.2022"),
                ArbitrationPostingItem("03558369-0079-1", "04.12.2022"),
                ArbitrationPostingItem("03558369-0079-1", "04.12.2022"),
                ArbitrationPostingItem("03558369-0079-1", "04.12.2022"),
                ArbitrationPostingItem("03558369-0079-1", "04.12.2022"),
                ArbitrationPostingItem("03558369-0079-1", "04.12.2022"),
                ArbitrationPostingItem("03558369-0079-1", "04.12.2022"),
                ArbitrationPostingItem("03558369-0079-1", "04.12.2022"),
                ArbitrationPostingItem("03558369-0079-1", "04.12.2022"),
                ArbitrationPostingItem("03558369-0079-1", "04.12.2022"),
                ArbitrationPostingItem("03558369-0079-1", "04.12.2022"),
                ArbitrationPostingItem("03558369-0079-1", "04.12.2022"),
                ArbitrationPostingItem("03558369-0079-1", "04.12.2022"),
                ArbitrationPostingItem("03558369-0079-1", "04.12.2022")
        )
)

/**
 * Every flag defaults to false, so stateWithFlags() with no arguments gives a single-item state
 * with the button disabled, no disclaimer and no file warning. For example,
 * stateWithFlags(isButtonEnabled = true) changes only the button.
 */
internal fun stateWithFlags(
        isButtonEnabled: Boolean = false,
        arbitrationDisclaimer: Boolean = false,
        isFileRequireWarning: Boolean = false
): ArbitrationViewState {
        return ArbitrationViewState(
                arbitrationPostingList = listOf(
                        ArbitrationPostingItem("03558369-0079-1", "04.12.2022")
                ),
                arbitrationDisclaimer = arbitrationDisclaimer,
                isButtonEnabled = isButtonEnabled,
                isFileRequireWarning = isFileRequireWarning
        )
}

/**
 * Builds a single-item state with exactly one file whose mode is the argument, for example
 * fileState(FileModeVO.ERROR), and sets isFileRequireWarning to false.
 */
internal fun fileState(fileMode: FileModeVO): ArbitrationViewState {
        return ArbitrationViewState(
                fileList = listOf(FileVO("12", UiText.Plain("File name"), null, fileMode, null)),
                arbitrationPostingList = listOf(
                        ArbitrationPostingItem("03558369-0079-1", "04.12.2022")
                ),
                isFileRequireWarning = false
        )
}
