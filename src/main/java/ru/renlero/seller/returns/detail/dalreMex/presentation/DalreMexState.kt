package ru.renlero.seller.returns.detail.dalreMex.presentation

import app.core.time.UiText
import ru.renlero.seller.returns.detail.dalreMex.presentation.model.DalreMexVO
import ru.renlero.seller_app.R
import ui.sideeffect.SideEffectVO

/**
 * Every field has a default, so DalreMexState() serves as the empty, not-loading start state. A
 * null snackBar means no message is pending.
 */
data class DalreMexState(
    val dalreMexVO: DalreMexVO = DalreMexVO(),
    val buttonText: UiText = UiText.ResourceText(R.string.returns_visual_layout_confirm_button_text),
    val isLoading: Boolean = false,
    val snackBar: SideEffectVO? = null,
)
