/*
 * Holds one stored composable lambda that draws StatisticsCounterItem with the like icon and a
 * count of 59.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.common

import androidx.compose.runtime.Composable
import ru.renlero.seller_app.R

internal object ComposableSingletonsStatisticsCounterItemKt {

    val `lambda-1`: @Composable () -> Unit = {
        StatisticsCounterItem(R.drawable.ic_m_like, 59)
    }
}
