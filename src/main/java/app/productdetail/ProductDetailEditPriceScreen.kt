/*
 * Defines a navigation screen with four optional arguments and a route builder that fills them in.
 * Each argument gets its ArgumentType from its default value's class through argumentType.
 * createRoute puts one value per argument into a ScreenBuilder, calls build and returns the
 * builder.
 */
package app.productdetail

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import ru.renlero.seller_app.core.android.api.navigation.screen.arguments.ArgumentType
import screen.Screen
import screen.ScreenBuilder

object ProductDetailEditPriceScreen : Screen("productDetailEditPrice") {

    val offerIdArgument = argument("offerId", "")
    val productIdArgument = argument("productId", "")
    val isForceLoadProductDetailsArgument = argument("isForceLoadProductDetails", false)
    val fromListArgument = argument("fromList", false)

    // Registers an argument on this screen, typed after the value's class.
    private inline fun <reified T : Any> argument(name: String, defaultValue: T) =
        AppUtils.optionalArgument(this, name, defaultValue, argumentType<T>())

    /**
     * Picks the ArgumentType from the reified class. For example, argument("fromList", false)
     * infers Boolean and gets BOOLEAN. Any other class, such as a Double default, throws
     * IllegalArgumentException when the object's properties are initialized.
     */
    private inline fun <reified T : Any> argumentType(): ArgumentType = when (T::class) {
        Int::class -> ArgumentType.INT
        Long::class -> ArgumentType.LONG
        Float::class -> ArgumentType.FLOAT
        Boolean::class -> ArgumentType.BOOLEAN
        String::class -> ArgumentType.STRING
        else -> throw IllegalArgumentException(
            "Объект типа ${T::class.simpleName} не поддерживается в качестве аргумента."
        )
    }

    /**
     * Puts every argument in declaration order. The result of build is not used, and the builder
     * itself is returned.
     */
    fun createRoute(
        offerId: String,
        productId: String?,
        isForceLoadProductDetails: Boolean,
        fromList: Boolean
    ): ScreenBuilder<ProductDetailEditPriceScreen> {
        val builder = ScreenBuilder(this)
        builder.put(offerIdArgument, offerId)
        builder.put(productIdArgument, productId)
        builder.put(isForceLoadProductDetailsArgument, isForceLoadProductDetails)
        builder.put(fromListArgument, fromList)
        builder.build()
        return builder
    }
}
