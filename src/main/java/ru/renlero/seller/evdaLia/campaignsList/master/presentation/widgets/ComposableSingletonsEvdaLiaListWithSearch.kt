/*
 * Holds two composable lambdas, both static JVM fields scoped to LazyItemScope so they can be used
 * as lazy-list item content. One shows a search-failure message and the other shows the list
 * shimmer.
 */
package ru.renlero.seller.evdaLia.campaignsList.master.presentation.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction

@Suppress("ktlint:standard:class-naming", "ktlint:standard:property-naming")
internal class `ComposableSingletons$EvdaLiaListWithSearchKt` {
  companion object {
    @JvmField
    val searchErrorItem: @Composable LazyItemScope.() -> Unit = @Composable {
      // Padding is set only on the start, top and end. The message pairs the generic search-failed
      // title and icon with a campaign-specific description, and no action argument is passed
      // here.
      ErrorMessageWithAction(
        modifier = Modifier.padding(
          start = 32.dp,
          top = 32.dp,
          end = 32.dp
        ),
        titleRes = R.string.error_search_failed_title,
        iconId = R.drawable.ic_empty_search_2,
        description = R.string.adv_campaign_error_search_failed_description
      )
    }

    @JvmField
    val loadingItem: @Composable LazyItemScope.() -> Unit = @Composable {
      EvdaLiaListShimmer()
    }
  }
}
