/*
 * Holds three ready-made composable lambdas: one header item for a lazy list and two previews of
 * RichContentScreen, one with no content and one with long text.
 */
package ru.renlero.seller.products.editCreate.media.presentation.richContent

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

/**
 * The LazyItemScope receiver lets this be passed as a lazy list item; it shows the rich content
 * title in the headM style.
 */
internal val itemLambda: @Composable LazyItemScope.() -> Unit =   @Composable
  {
  Text(text = stringResource(R.string.product_detail_rich_content), style = OzonTheme.typography.headM)
  }

/**
 * Passes null content and an action handler that ignores every action.
 */
internal val previewLambda: @Composable () -> Unit =   @Composable
  {
  RichContentScreen(RichContentState(null), {})
  }

internal val previewWithTextLambda: @Composable () -> Unit =   @Composable
  {
  // The long sample text shows how the screen lays out a large amount of content.
  RichContentScreen(RichContentState("Какой то rich-контент, Какой то rich-контент, Какой то rich-контент, Какой то rich-контент, Какой то rich-контент, Какой то rich-контент, Какой то rich-контент, Какой то rich-контент, Какой то rich-контент, Какой то rich-контент, Какой то rich-контент, Какой то rich-контент, Какой то rich-контент, Какой то rich-контент "), {})
  }
