/*
 * Keeps one black edit icon with a localized description, plus three EditRichContentScreen
 * renderings that ignore callbacks: one from a numeric state, one from a short sample text and one
 * from a long sample text.
 */
package ru.renlero.seller.products.editCreate.media.presentation.editRichContent

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable

import androidx.compose.ui.res.stringResource

import ru.renlero.seller_app.R

/**
 * Capture-free composable lambdas shared by the rich content editing screen.
 */
internal object ComposableSingletonsEditRichContentFragment {

  /**
   * As a val on an object, each lambda is created once and then shared by every caller.
   */
  val EditIconLambda: @Composable () -> Unit = {
    Icon(
      painter = androidx.activity.q_2.N0(R.drawable.ic_s_i),
      contentDescription = stringResource(R.string.product_detail_edit_toolbar_action),
      tint = androidx.compose.ui.graphics.Color.Black
    )
  }

  /**
   * Passes 0 to the state constructor, while the other two renderings pass text.
   */
  val EmptyContentLambda: @Composable () -> Unit = {
    EditRichContentScreen(EditRichContentState(0)) {}
  }

  val SampleTextLambda: @Composable () -> Unit = {
    EditRichContentScreen(EditRichContentState("тут должен быть rich-контент")) {}
  }

  /**
   * The short sample phrase is repeated many times, so this content is far longer than
   * SampleTextLambda's.
   */
  val LongSampleTextLambda: @Composable () -> Unit = {
    EditRichContentScreen(EditRichContentState("тут должен быть rich-контент, тут должен быть rich-контент, тут должен быть rich-контент, тут должен быть rich-контент, тут должен быть rich-контент, тут должен быть rich-контент, тут должен быть rich-контент, тут должен быть rich-контент, тут должен быть rich-контент, тут должен быть rich-контент, тут должен быть rich-контент, тут должен быть rich-контент, тут должен быть rich-контент")) {}
  }
}
