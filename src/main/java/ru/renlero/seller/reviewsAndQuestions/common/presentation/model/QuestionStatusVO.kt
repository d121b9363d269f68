/*
 * Question statuses for display, each pairing a status label and a filter label, both string
 * resources, with a theme color given as a property reference rather than a fixed color value.
 */
package ru.renlero.seller.reviewsAndQuestions.common.presentation.model

import app.core.time.ColorSpec
import app.core.time.UiText
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonSemanticColors

enum class QuestionStatusVO(
    val statusName: UiText,
    val filterName: UiText,
    val color: ColorSpec,
) {
    NEW(
        statusName = UiText.ResourceText(R.string.reviews_and_questions_status_new),
        filterName = UiText.ResourceText(R.string.reviews_and_questions_filter_new),
        color = ColorSpec.ThemedColor(OzonSemanticColors::ozAccentAlertLight)
    ),
    SEEN(
        statusName = UiText.ResourceText(R.string.reviews_and_questions_status_seen),
        filterName = UiText.ResourceText(R.string.reviews_and_questions_filter_seen),
        color = ColorSpec.ThemedColor(OzonSemanticColors::ozBgQuaternary)
    ),
    ANSWERED(
        statusName = UiText.ResourceText(R.string.reviews_and_questions_status_answered),
        filterName = UiText.ResourceText(R.string.reviews_and_questions_filter_answered),
        color = ColorSpec.ThemedColor(OzonSemanticColors::ozAccentPrimaryLight)
    ),
    /**
     * ALL and UNKNOWN carry empty texts for both labels and reuse the ANSWERED color, so they show
     * no label of their own.
     */
    ALL(
        statusName = UiText.EMPTY,
        filterName = UiText.EMPTY,
        color = ColorSpec.ThemedColor(OzonSemanticColors::ozAccentPrimaryLight)
    ),
    UNKNOWN(
        statusName = UiText.EMPTY,
        filterName = UiText.EMPTY,
        color = ColorSpec.ThemedColor(OzonSemanticColors::ozAccentPrimaryLight)
    );

    /**
     * An empty companion lets extension functions be declared on QuestionStatusVO.Companion.
     */
    companion object
}
