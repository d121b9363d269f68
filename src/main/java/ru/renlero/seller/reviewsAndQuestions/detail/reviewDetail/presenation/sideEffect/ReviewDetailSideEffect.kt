/*
 * One-off events from the review detail screen, each carrying message text, an icon resource and a
 * color. Three of the four objects use the private one-argument constructor, which adds a
 * confirmation icon and the secondary accent color. AnswerSendError passes its own danger icon and
 * alert color instead.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.sideEffect

import app.core.time.ColorSpec
import app.core.time.UiText
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.utils.SideEffect
import ru.renlero.uikit.theme.OzonSemanticColors

sealed class ReviewDetailSideEffect(
    val text: UiText,
    val iconResId: Int,
    val color: ColorSpec,
) : SideEffect() {

    /**
     * Being private, this default is reachable only from the nested objects of this sealed class.
     */
    private constructor(
        text: UiText.ResourceText
    ) : this(
        text = text,
        iconResId = R.drawable.ic_m_confirmed,
        color = ColorSpec.ThemedColor(OzonSemanticColors::ozAccentSecondary)
    )

    object CommentCreateSuccess : ReviewDetailSideEffect(
        text = UiText.ResourceText(R.string.review_comment_create_success)
    )

    object AnswerSendError : ReviewDetailSideEffect(
        text = UiText.ResourceText(R.string.review_comment_create_error),
        iconResId = R.drawable.ic_danger_24,
        color = ColorSpec.ThemedColor(OzonSemanticColors::ozAccentAlert)
    )

    object SkuCopied : ReviewDetailSideEffect(
        text = UiText.ResourceText(R.string.review_sku_copy_msg)
    )

    object ArticleCopied : ReviewDetailSideEffect(
        text = UiText.ResourceText(R.string.review_article_copy_msg)
    )
}
