/*
 * Holds shared singleton values for question widgets: a handler that does nothing, a composable
 * lambda wrapping sortViewContent, and a lambda that draws one StatisticsCounterItem with fixed
 * arguments.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import ru.renlero.seller.reviewsAndQuestions.master.presentation.QuestionsAction
import ru.renlero.seller_app.R

internal object ComposableSingletons {
    object SortViewKt {
        @Suppress("ObjectLiteralToLambda")
        val SortViewAction = object : Function1<QuestionsAction, Unit> {
            override fun invoke(action: QuestionsAction) {
            }
        }
        val sortViewLambda =
            composableLambdaInstance(1517688701, false, sortViewContent)
    }

    object StatisticsCounterItemKt {
        val statisticsCounterItemLambda: @Composable () -> Unit = {
            StatisticsCounterItem(R.drawable.ic_m_like, 59, 48)
        }
    }
}
