package ui.sideeffect

import app.core.time.ColorSpec
import app.core.time.UiText
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListAction
import ru.renlero.seller_app.core.ui.compose.utils.SideEffect

/**
 * The button label, action and test tag are all optional and default to null. Equality covers
 * every field.
 */
data class SideEffectVO(
    val iconId: Int,
    val iconColor: ColorSpec.ThemedColor,
    val message: UiText,
    val buttonTextLabel: UiText.ResourceText? = null,
    val action: PostingListAction? = null,
    val testTag: String? = null,
) : SideEffect() {
    /** The returns screens' names: the icon as image, its tint as tintColor, the text as caption. */
    constructor(image: Int, tintColor: ColorSpec.ThemedColor, caption: UiText) :
        this(iconId = image, iconColor = tintColor, message = caption)
}
