/*
 * Actions the hint view model handles: the navigation arguments once the dialog is created, a
 * tapped link with its text, and a button press with no data.
 */
package ru.renlero.seller.products.common.presentation.hintDialog

import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import screen2.HintAttrsArgs

public sealed class ProductsHintAction {
  public data class OnArgsTaken(
    val args: ScreenArgs<HintAttrsArgs>
  ) : ProductsHintAction()

  public data class OnLinkClick(
    val link: String
  ) : ProductsHintAction()

  public object OnButtonClick : ProductsHintAction()
}
