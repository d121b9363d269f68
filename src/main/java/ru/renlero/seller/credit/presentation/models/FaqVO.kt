/*
 * Holds a fixed list of FAQ entries for the credit screen. Each entry pairs a question string
 * resource with an answer resource, and some add a bulleted list of extra answer lines. Texts are
 * kept as UiText, so they become strings only where they are shown. Kotlin's values() and entries
 * return the entries in declaration order.
 */
package ru.renlero.seller.credit.presentation.models

import app.core.time.UiText
import ru.renlero.seller_app.R

/**
 * answerSublist is null, not empty, when an entry has no extra lines, so readers must check for
 * null before showing a list.
 */
internal enum class FaqVO(
    val question: UiText,
    val answer: UiText,
    val answerSublist: List<UiText>? = null
) {
    QUESTION_1(
        question = UiText.ResourceText(R.string.credit_question_1),
        answer = UiText.ResourceText(R.string.credit_answer_1)
    ),
    QUESTION_2(
        question = UiText.ResourceText(R.string.credit_question_2),
        answer = UiText.ResourceText(R.string.credit_answer_2)
    ),
    /**
     * Of the seven entries, only this one and QUESTION_4 have a sublist, with four and two lines.
     */
    QUESTION_3(
        question = UiText.ResourceText(R.string.credit_question_3),
        answer = UiText.ResourceText(R.string.credit_answer_3),
        answerSublist = listOf(
            UiText.ResourceText(R.string.credit_answer_3_list_item_1),
            UiText.ResourceText(R.string.credit_answer_3_list_item_2),
            UiText.ResourceText(R.string.credit_answer_3_list_item_3),
            UiText.ResourceText(R.string.credit_answer_3_list_item_4),
        )
    ),
    QUESTION_4(
        question = UiText.ResourceText(R.string.credit_question_4),
        answer = UiText.ResourceText(R.string.credit_answer_4),
        answerSublist = listOf(
            UiText.ResourceText(R.string.credit_answer_4_list_item_1),
            UiText.ResourceText(R.string.credit_answer_4_list_item_2),
        )
    ),
    QUESTION_5(
        question = UiText.ResourceText(R.string.credit_question_5),
        answer = UiText.ResourceText(R.string.credit_answer_5)
    ),
    QUESTION_6(
        question = UiText.ResourceText(R.string.credit_question_6),
        answer = UiText.ResourceText(R.string.credit_answer_6)
    ),
    QUESTION_7(
        question = UiText.ResourceText(R.string.credit_question_7),
        answer = UiText.ResourceText(R.string.credit_answer_7)
    ),
}
