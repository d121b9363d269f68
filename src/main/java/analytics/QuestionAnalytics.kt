package analytics

import ru.renlero.seller_app.core.api.analytics.AnalyticsEvent
import ru.renlero.seller_app.core.api.analytics.CustomParams

/** Logs a tap on the button [name] (a UI event of a [ButtonElement] without params). */
fun Analytics.Companion.logButtonClick(name: String) {
    instance.logEvent(AnalyticsEvent.UiEvent(ButtonElement(name, null)))
}

/** Logs that the question [questionId] was marked seen. */
fun Analytics.Companion.logQuestionSeen(questionId: Int) {
    instance.logEvent(
        AnalyticsEvent.ActionEvent.ActionSuccess(
            "question_seen",
            CustomParams.Review(questionId = questionId, objectType = CustomParams.Review.ObjectType.QUESTION)
        )
    )
}
