/*
 * Shows ReviewsScreen in the IDE preview inside OzonTheme, using a ReviewsState that holds a
 * single loaded review and the title "Чемодан". The handler ignores every event, so taps and
 * swipes in the preview change nothing.
 */
package ru.renlero.seller_app.reviews.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import listing.ItemsState
import listing.KeyedItem
import reviewdata.ReviewListItem
import reviewdata.ReviewProduct
import reviewdata.ReviewText
import ru.renlero.seller_app.reviews.presentation.model.ReviewItemStatus
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
fun DefaultPreview() {
    // The fixed instant is converted with the machine's default time zone, so the local date-time
    // given to the review differs between machines.
    val lastModifiedDate: LocalDateTime = LocalDateTime.ofInstant(Instant.parse("2021-10-28T06:21:12Z"), ZoneId.systemDefault())
    OzonTheme {
        // Only the item list is kept across recompositions; the state around it is rebuilt each time.
        val state: ReviewsState = ReviewsState(items = ItemsState(remember {
            // The review is wrapped in KeyedItem.Loaded inside a snapshot list that Compose
            // observes, so changes to the list would trigger recomposition.
            mutableStateListOf(
                KeyedItem.Loaded(
                    ReviewListItem(
                        "",
                        0,
                        3,
                        lastModifiedDate,
                        true,
                        0,
                        1,
                        0,
                        2,
                        "0",
                        ReviewText("negative", " comment,comment", "positive"),
                        "PS3425",
                        7,
                        ReviewItemStatus.NOT_VIEWED,
                        ReviewProduct("123", "", "333", "product title")
                    )
                )
            )
        }), title = "Чемодан")
        // Passing a no-op onEvent keeps the preview static, because no action ever reaches a
        // handler that could change the state.
        ReviewsScreen(
            state = state,
            onEvent = {}
        )
    }
}
