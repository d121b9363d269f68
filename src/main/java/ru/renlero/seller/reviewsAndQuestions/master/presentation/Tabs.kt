/*
 * Lists the screen's two tabs. REVIEWS has ordinal 0 and QUESTIONS has ordinal 1.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation

enum class Tabs {
    REVIEWS,
    QUESTIONS
}
