/*
 * Holds two composable lambdas used with ProductsAllowedCount. One is a small progress spinner,
 * and the other draws ProductsAllowedCount with a view state in which only isLoading is set.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.widgets

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.ProductsCountAllowedViewState
import ru.renlero.uikit.theme.OzonTheme

internal object ComposableSingletonsProductsAllowedCountKt {
  /**
   * Draws a 14dp spinner with a 2dp stroke in the theme's secondary text colour. Because it has no
   * size-dependent logic, changing the 14dp only scales the circle.
   */
  public val loadingIndicator: @[Composable] () -> Unit = { -> 
    CircularProgressIndicator(
      modifier = Modifier.size(14.dp),
      color = OzonTheme.colors.ozTextSecondary,
      strokeWidth = 2.dp
    )
  }

  /**
   * Only isLoading is given, as true, so every other ProductsCountAllowedViewState field keeps its
   * default. onAction ignores every action it gets.
   */
  public val productsAllowedCountPreview: @[Composable] () -> Unit = { -> 
    ProductsAllowedCount(
      productsCountAllowed = ProductsCountAllowedViewState(
        isLoading = true
      ),
      onAction = {
      }
    )
  }
}
