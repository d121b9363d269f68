package app.posting.detail

import androidx.annotation.StringRes
import ru.renlero.uikit.widgets.DisclaimerButtonAction
import ru.renlero.uikit.widgets.DisclaimerPreset

/**
 * A banner atop the posting detail: its text and, when set, a button ([buttonTextId], [action])
 * and a close button ([buttonCloseTextId], [actionClose]).
 */
data class PostingDetailBanner(
    val id: String,
    val preset: DisclaimerPreset,
    @StringRes val textId: Int,
    @StringRes val buttonTextId: Int? = null,
    val action: DisclaimerButtonAction? = null,
    @StringRes val buttonCloseTextId: Int? = null,
    val actionClose: DisclaimerButtonAction? = null,
)
