/*
 * Describes the create-posting button: the title defaults to a fixed string resource, and the
 * caller must supply the icon.
 */
package posting.split.buttons

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.renlero.seller_app.R

data class AddPostingButtonState(
  @StringRes val title: Int = R.string.posting_split_create_new_posting_button_title,
  @DrawableRes val iconId: Int
)
