/*
 * Declares the leftovers-editing navigation screen with three optional arguments: a Long SKU, a
 * String product id and a Boolean force-load flag. The init block resolves each value class to an
 * ArgumentType and registers a spec with its default. build then fills a ScreenBuilder with
 * concrete values and validates it, so callers get a checked builder instead of setting arguments
 * by hand.
 */
package app.productdetail

import app.compose.helpers.ComposeHelpers
import arguments.Arguments
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import ru.renlero.seller_app.core.android.api.navigation.screen.arguments.ArgumentType
import screen.Screen
import screen.ScreenBuilder
import kotlin.reflect.KClass

object EditLeftoversScreen : Screen("editLeftovers") {

    @JvmField
    val fbsSkuArgument: Arguments.NullableDefaultArgumentSpec<Long>

    @JvmField
    val productIdArgument: Arguments.NullableDefaultArgumentSpec<String>

    @JvmField
    val isForceLoadProductDetailsArgument: Arguments.NullableDefaultArgumentSpec<Boolean>

    init {
        // Resolve the navigation argument type from the value's class
        val fbsSkuClass: KClass<*> = Long::class
        // Long::class matches the LONG branch. A class outside the five listed would throw during
        // object initialization, which would fail every access to the screen.
        val fbsSkuType = when (fbsSkuClass) {
            Int::class -> ArgumentType.INT
            Long::class -> ArgumentType.LONG
            Float::class -> ArgumentType.FLOAT
            Boolean::class -> ArgumentType.BOOLEAN
            String::class -> ArgumentType.STRING
            else -> throw IllegalArgumentException(
                ComposeHelpers.concat(
                    "Объект типа ",
                    Long::class.simpleName,
                    " не поддерживается в качестве аргумента."
                )
            )
        }
        // -1L is the default registered for the SKU.
        fbsSkuArgument = AppUtils.optionalArgument(this, "fbsSku", -1L, fbsSkuType)

        val productIdClass: KClass<*> = String::class
        val productIdType = when (productIdClass) {
            Int::class -> ArgumentType.INT
            Long::class -> ArgumentType.LONG
            Float::class -> ArgumentType.FLOAT
            Boolean::class -> ArgumentType.BOOLEAN
            String::class -> ArgumentType.STRING
            else -> throw IllegalArgumentException(
                ComposeHelpers.concat(
                    "Объект типа ",
                    String::class.simpleName,
                    " не поддерживается в качестве аргумента."
                )
            )
        }
        productIdArgument = AppUtils.optionalArgument(this, "productId", "", productIdType)

        val isForceLoadClass: KClass<*> = Boolean::class
        val isForceLoadType = when (isForceLoadClass) {
            Int::class -> ArgumentType.INT
            Long::class -> ArgumentType.LONG
            Float::class -> ArgumentType.FLOAT
            Boolean::class -> ArgumentType.BOOLEAN
            String::class -> ArgumentType.STRING
            else -> throw IllegalArgumentException(
                ComposeHelpers.concat(
                    "Объект типа ",
                    Boolean::class.simpleName,
                    " не поддерживается в качестве аргумента."
                )
            )
        }
        // false is the default registered for the flag.
        isForceLoadProductDetailsArgument = AppUtils.optionalArgument(this, "isForceLoadProductDetails", false, isForceLoadType)
    }

    /**
     * Only productId is required; fbsSku defaults to null and the force-load flag to false. For
     * example, build(productId = "abc") sets null, "abc" and false.
     */
    fun build(
        fbsSku: Long? = null,
        productId: String,
        isForceLoadProductDetails: Boolean = false
    ) = ScreenBuilder(this).apply {
        setArgument(fbsSkuArgument, fbsSku)
        setArgument(productIdArgument, productId)
        setArgument(isForceLoadProductDetailsArgument, isForceLoadProductDetails)
        // Runs after all three setArgument calls so the check sees every value. apply returns the
        // builder itself as build's result.
        validate()
    }
}
