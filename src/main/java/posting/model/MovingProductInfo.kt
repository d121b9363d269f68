/*
 * Holds display data for a product being moved.
 */
package posting.model

import app.core.time.UiText
import ru.renlero.seller_app.R

data class MovingProductInfo(
    val productHeader: UiText = UiText.EMPTY,
    val productTitle: String = "",
    val availableQuantity: Int = 0
) {
    /**
     * Declared in the body, so equals ignores it; copy recomputes it.
     */
    val availableText = UiText.ArgumentsText(R.string.posting_split_dialog_available_to_move_formatted, availableQuantity)
}
