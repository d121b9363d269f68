/*
 * Holds the confirm button's label and a string key, both empty by default.
 */
package ru.renlero.seller.postings.carriages.detail.entrustedAcceptance

import app.core.time.UiText

data class ConfirmButtonState(val buttonText: UiText = UiText.EMPTY, val key: String = "")
