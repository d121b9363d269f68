/*
 * Declares the pending-barcodes editing screen's route and its five optional arguments, each built
 * by AppUtils.optionalArgument with this object as owner.
 */
package app.screens

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import arguments.Arguments
import ru.renlero.seller_app.core.android.api.navigation.screen.arguments.ArgumentType

/**
 * Editing a product's pending barcodes: the product, its name and FBS sku, and whether the product is being created.
 */
object EditPendingBarcodesScreen : navigation.screen.Screen("editPendingBarcodes") {

    /**
     * Each argument's name also serves as its key; string arguments default to an empty string and
     * resolve to ArgumentType.STRING.
     */
    val productIdArg: Arguments.NullableDefaultArgumentSpec<String> =
        AppUtils.optionalArgument(this, "productId", "", argumentType<String>())
    val offerIdArg: Arguments.NullableDefaultArgumentSpec<String> =
        AppUtils.optionalArgument(this, "offerId", "", argumentType<String>())
    val productNameArg: Arguments.NullableDefaultArgumentSpec<String> =
        AppUtils.optionalArgument(this, "productName", "", argumentType<String>())
    val fbsSkuArg: Arguments.NullableDefaultArgumentSpec<String> =
        AppUtils.optionalArgument(this, "fbsSku", "", argumentType<String>())
    /**
     * The only Boolean argument, defaulting to false and resolving to ArgumentType.BOOLEAN.
     */
    val isCreateProductArg: Arguments.NullableDefaultArgumentSpec<Boolean> =
        AppUtils.optionalArgument(this, "isCreateProduct", false, argumentType<Boolean>())

    // Maps the argument's value type to the navigation argument type.
    private inline fun <reified T : Any> argumentType(): ArgumentType = when (T::class) {
        // The reified T picks the branch at each call; any other type throws
        // IllegalArgumentException while this object initialises.
        Int::class -> ArgumentType.INT
        Long::class -> ArgumentType.LONG
        Float::class -> ArgumentType.FLOAT
        Boolean::class -> ArgumentType.BOOLEAN
        String::class -> ArgumentType.STRING
        else -> throw IllegalArgumentException(
            "Объект типа ${T::class.simpleName} не поддерживается в качестве аргумента."
        )
    }
}
