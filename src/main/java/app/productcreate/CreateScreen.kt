/*
 * Models the product-creation wizard's screens as a closed set, each supplying its title, step
 * number, next-button text and analytics name. Info, Attrs and Media carry isCopy, which lowers
 * their step by one, so a copy numbers Info 1 to Media 3 while a new product numbers Category 1 to
 * Media 4. Because the class is sealed, when-expressions over a screen, as in trackScreen, cover
 * every case without an else branch.
 */
package app.productcreate

import app.core.time.UiText
import ru.renlero.seller_app.R

sealed class CreateScreen {

    abstract fun getTitle(): UiText

    abstract fun getStep(): Int

    abstract fun getNextText(): UiText

    abstract fun getAnalyticsName(): String

    object CategoryScreen : CreateScreen() {

        override fun getTitle(): UiText = UiText.ResourceText(R.string.product_create_select_category)

        override fun getStep(): Int = 1

        override fun getNextText(): UiText = UiText.ResourceText(R.string.product_create_next_v2)

        override fun getAnalyticsName(): String = "create_info_product_choose_category"

    }

    data class InfoScreen(val isCopy: Boolean) : CreateScreen() {

        override fun getTitle(): UiText = UiText.ResourceText(R.string.product_detail_edit_product_info_topbar_title)

        /**
         * Example: InfoScreen(isCopy = true) reports 1, the same number CategoryScreen reports for
         * a new product.
         */
        override fun getStep(): Int = if (isCopy) 1 else 2

        override fun getNextText(): UiText = UiText.ResourceText(R.string.product_create_next_v2)

        override fun getAnalyticsName(): String = "create_info_product"

        /**
         * Overridden so the text drops the Screen suffix that the generated data-class form would
         * show.
         */
        override fun toString(): String = "Info(isCopy=$isCopy)"

    }

    data class AttrsScreen(val isCopy: Boolean) : CreateScreen() {

        override fun getTitle(): UiText = UiText.ResourceText(R.string.product_characteristics_title)

        override fun getStep(): Int = if (isCopy) 2 else 3

        override fun getNextText(): UiText = UiText.ResourceText(R.string.product_create_next_v2)

        override fun getAnalyticsName(): String = "create_additional_attr_product"

        override fun toString(): String = "Attrs(isCopy=$isCopy)"

    }

    data class MediaScreen(val isCopy: Boolean) : CreateScreen() {

        override fun getTitle(): UiText = UiText.ResourceText(R.string.product_detail_edit_product_media_title)

        override fun getStep(): Int = if (isCopy) 3 else 4

        override fun getNextText(): UiText = UiText.ResourceText(R.string.product_create_v2)

        override fun getAnalyticsName(): String = "create_media"

        override fun toString(): String = "Media(isCopy=$isCopy)"

    }
}
