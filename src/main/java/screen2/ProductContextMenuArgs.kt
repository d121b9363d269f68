/*
 * Defines the productContextMenu screen with six typed arguments: a title, a product id and four
 * flags. Each argument object is built once, when ProductContextMenuArgs is first initialized.
 * create() puts all six values into a ScreenBuilder in declaration order, then validates the
 * builder and returns it.
 */
package screen2

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import ru.renlero.seller_app.core.android.api.navigation.screen.arguments.ArgumentType
import screen.Screen
import screen.ScreenBuilder

// Maps the argument's Kotlin type to its navigation argument type.
private inline fun <reified T : Any> argumentType(): ArgumentType =
    when (T::class) {
        // Only these five classes are mapped; any other type throws IllegalArgumentException at
        // the call, and this file calls it only with String and Boolean.
        Int::class -> ArgumentType.INT
        Long::class -> ArgumentType.LONG
        Float::class -> ArgumentType.FLOAT
        Boolean::class -> ArgumentType.BOOLEAN
        String::class -> ArgumentType.STRING
        else -> throw IllegalArgumentException(
            "\u041e\u0431\u044a\u0435\u043a\u0442 \u0442\u0438\u043f\u0430 " +
                T::class.simpleName +
                " \u043d\u0435 \u043f\u043e\u0434\u0434\u0435\u0440\u0436\u0438\u0432\u0430\u0435\u0442\u0441\u044f \u0432 \u043a\u0430\u0447\u0435\u0441\u0442\u0432\u0435 \u0430\u0440\u0433\u0443\u043c\u0435\u043d\u0442\u0430."
        )
    }

object ProductContextMenuArgs : Screen("productContextMenu") {

    /**
     * Both text arguments pass an empty string as the third value, and the flag arguments below
     * pass false.
     */
    val titleArg = AppUtils.optionalArgument(
        this,
        "title",
        "",
        argumentType<String>(),
    )

    val productIdArg = AppUtils.optionalArgument(
        this,
        "productId",
        "",
        argumentType<String>(),
    )

    val isProductDetailArg = AppUtils.optionalArgument(
        this,
        "isProductDetail",
        false,
        argumentType<Boolean>(),
    )

    val isArchivedArg = AppUtils.optionalArgument(
        this,
        "isArchived",
        false,
        argumentType<Boolean>(),
    )

    val isCopyingAvailableArg = AppUtils.optionalArgument(
        this,
        "isCopyingAvailable",
        false,
        argumentType<Boolean>(),
    )

    val isFbsAvailableArg = AppUtils.optionalArgument(
        this,
        "isFbsAvailable",
        false,
        argumentType<Boolean>(),
    )

    /**
     * Only title and productId must be given, and none of the parameters is nullable; for example,
     * create("Shoes", "42") puts false for all four flags.
     */
    fun create(
        title: String,
        productId: String,
        isProductDetail: Boolean = false,
        isArchived: Boolean = false,
        isCopyingAvailable: Boolean = false,
        isFbsAvailable: Boolean = false,
    ): ScreenBuilder<ProductContextMenuArgs> = ScreenBuilder(ProductContextMenuArgs).apply {
        put(titleArg, title)
        put(productIdArg, productId)
        put(isProductDetailArg, isProductDetail)
        put(isArchivedArg, isArchived)
        put(isCopyingAvailableArg, isCopyingAvailable)
        put(isFbsAvailableArg, isFbsAvailable)
        // validate() runs after every put, so it checks the complete set of six values.
        validate()
    }
}
