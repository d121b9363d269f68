/*
 * Declares the posting detail destination with three optional string arguments and a deep-link
 * pattern. Its builder sets all three arguments and then calls finish before handing the builder
 * back.
 */
package app.posting.screen

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import kotlinx.coroutines.sync.CommonHelpers
import navigation.screen.Screen
import navigation.screen.ScreenBuilder

object PostingDetailScreen : Screen("postingDetailScreen") {
    /**
     * Given "-1" rather than the "" used for the other two arguments.
     */
    val postingId = AppUtils.optionalArgument<String>(this, "postingId", "-1", argumentTypeOf<String>())
    val warehouse = AppUtils.optionalArgument<String>(this, "warehouse", "", argumentTypeOf<String>())
    val originalPostingId = AppUtils.optionalArgument<String>(this, "originalPostingId", "", argumentTypeOf<String>())

    init {
        // The {postingId} and {warehouse} placeholders repeat the argument keys declared above, so
        // renaming a key means editing this pattern too. The query names number and warehouse_type
        // are different from those keys.
        CommonHelpers.registerDeepLink(
            this,
            "app://posting?number={postingId}&warehouse_type={warehouse}"
        )
    }

    fun withArguments(
        postingId: String?,
        warehouse: String?,
        originalPostingId: String,
    ): ScreenBuilder<PostingDetailScreen> {
        val builder = ScreenBuilder(this)
        builder.setOptional(this.postingId, postingId)
        builder.setOptional(this.warehouse, warehouse)
        builder.setOptional(this.originalPostingId, originalPostingId)
        builder.finish()
        return builder
    }
}
