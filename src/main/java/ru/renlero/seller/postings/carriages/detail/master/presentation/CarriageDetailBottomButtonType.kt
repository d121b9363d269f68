package ru.renlero.seller.postings.carriages.detail.master.presentation

import app.postings.ui.ButtonType

/** What the carriage detail's bottom button does, by priority (updateBottomButtons picks the first that applies). */
enum class CarriageDetailBottomButtonType : ButtonType {
    NEXT,
    DOWNLOAD_MARKS,
    DOWNLOAD_DIGITAL_DOCUMENT,
    DOWNLOAD_PAPER_DOCUMENT,
    CONFIRM,
    CANCEL,
}
