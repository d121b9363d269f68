/*
 * Supplies sample data for previewing the posting split screen: product items, a posting with two
 * products, and a view state that holds two postings.
 */
package posting.split.buttons

import ru.renlero.seller.postings.postings.split.common.presentation.model.SplitPostingItem
import ru.renlero.seller.postings.postings.split.common.presentation.model.SplitPostingProductItem
import ru.renlero.seller.postings.postings.split.master.presentation.PostingSplitViewState
import ru.renlero.seller_app.R

object SplitPostingPreview {

  /**
   * Every product gets the id "1" and an empty vendor code, so items differ only by title and
   * quantity.
   */
  fun createProductItem(quantity: Int, title: String) =
    SplitPostingProductItem(
      id = "1",
      vendorCode = "",
      title = title,
      quantity = quantity
    )

  /**
   * Each call returns an equal posting with the same fixed number, so the two postings in
   * previewState are identical.
   */
  fun createSplitPostingItem() = SplitPostingItem(
    "03558369-0079-1",
    listOf(
      createProductItem(2, "Мягкая игрушка антистресс Штучки, к\u00a0которым тянутся ручки"),
      createProductItem(1, "Мяч гимнастический массажный Starfit 55 см")
    ),
    false,
    false
  )

  /**
   * Only the icon is passed, so the button title falls back to the default resource in
   * AddPostingButtonState.
   */
  val previewState = PostingSplitViewState(
    postings = listOf(createSplitPostingItem(), createSplitPostingItem()),
    createPostingButtonState = AddPostingButtonState(
      iconId = R.drawable.ic_plus_24,
    )
  )
}
