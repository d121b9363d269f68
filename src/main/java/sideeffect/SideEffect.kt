package sideeffect

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import java.util.UUID
import ru.renlero.seller_app.R

/**
 * A one-off message of the question detail screen, shown as a swipeable notification: its text,
 * an optional icon, and an id of its own, so two messages of the same kind stay apart.
 */
sealed class SideEffect(@StringRes val message: Int, @DrawableRes val icon: Int? = null) {
    val id: String = UUID.randomUUID().toString()

    /** The answer was sent. */
    class SuccessMessage : SideEffect(R.string.question_answer_send_success)

    /** The answer was deleted. */
    class InfoMessage : SideEffect(R.string.question_answer_delete_success)

    /** Sending or deleting an answer failed. */
    class ErrorMessage : SideEffect(R.string.question_answer_action_error)

    /** A message with the given text. */
    class PlainMessage(@StringRes message: Int) : SideEffect(message)

    /** The product's SKU was copied. */
    class SkuCopied : SideEffect(R.string.question_sku_copied)

    /** The product's article (offer id) was copied. */
    class ArticleCopied : SideEffect(R.string.question_article_copied)
}
