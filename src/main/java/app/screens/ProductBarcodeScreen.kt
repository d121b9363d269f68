/*
 * Defines the productBarcode screen with four optional string arguments and two optional boolean
 * arguments, plus a route builder for them. Each spec is registered against this object when it
 * initializes, using a type from the private argumentType mapper. createRoute sets all six specs
 * on one ScreenBuilder, runs build(), and returns that builder. Callers reading arguments back
 * must use these same spec fields.
 */
package app.screens

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import arguments.Arguments
import navigation.screen.Screen
import navigation.screen.ScreenBuilder
import ru.renlero.seller_app.core.android.api.navigation.screen.arguments.ArgumentType

object ProductBarcodeScreen : Screen("productBarcode") {
    /**
     * The spec's type is resolved by argumentType at initialization; a type missing from the
     * mapper fails when the object loads.
     */
    val skuArgument: Arguments.NullableDefaultArgumentSpec<String> =
        AppUtils.optionalArgument(this, "sku", "", argumentType<String>())
    val productIdArgument: Arguments.NullableDefaultArgumentSpec<String> =
        AppUtils.optionalArgument(this, "productId", "", argumentType<String>())
    val offerIdArgument: Arguments.NullableDefaultArgumentSpec<String> =
        AppUtils.optionalArgument(this, "offerId", "", argumentType<String>())
    val productNameArgument: Arguments.NullableDefaultArgumentSpec<String> =
        AppUtils.optionalArgument(this, "productName", "", argumentType<String>())
    val showSuccessPopupArgument: Arguments.NullableDefaultArgumentSpec<Boolean> =
        AppUtils.optionalArgument(this, "showSuccessPopup", false, argumentType<Boolean>())
    val isCreateProductArgument: Arguments.NullableDefaultArgumentSpec<Boolean> =
        AppUtils.optionalArgument(this, "isCreateProduct", false, argumentType<Boolean>())

    fun createRoute(
        sku: String,
        productId: String,
        offerId: String,
        productName: String,
        showSuccessPopup: Boolean?,
        isCreateProduct: Boolean?
    ): ScreenBuilder<ProductBarcodeScreen> {
        // Values are set in the same order the specs are declared. The two nullable booleans are
        // passed through as given.
        val builder = ScreenBuilder(this)
        builder.set(skuArgument, sku)
        builder.set(productIdArgument, productId)
        builder.set(offerIdArgument, offerId)
        builder.set(productNameArgument, productName)
        builder.set(showSuccessPopupArgument, showSuccessPopup)
        builder.set(isCreateProductArgument, isCreateProduct)
        // build() is invoked for its effect on the builder; the builder, not build's result, is
        // what callers get.
        builder.build()
        return builder
    }

    // Maps the argument's value type to the navigation argument type.
    private inline fun <reified T : Any> argumentType(): ArgumentType = when (T::class) {
        // KClass equality decides the branch. String::class gives STRING, while a type such as
        // Double falls to else and throws with its simple name.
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
