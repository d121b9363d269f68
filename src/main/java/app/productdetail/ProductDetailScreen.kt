/*
 * Defines a screen that is reachable by two deep-link patterns, each bound to an optional String
 * argument with an empty default. Kotlin runs initializers in source order, so both arguments are
 * registered before init attaches the patterns.
 */
package app.productdetail

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import kotlinx.coroutines.sync.CommonHelpers
import ru.renlero.seller_app.core.android.api.navigation.screen.arguments.ArgumentType
import screen.Screen
import screen.ScreenBuilder

object ProductDetailScreen : Screen("productDetail") {

    val idArgument = argument("id", "")
    val skuArgument = argument("sku", "")

    init {
        // The {id} and {sku} placeholders match the names given to idArgument and skuArgument.
        CommonHelpers.registerDeepLink(this, "app://product?id={id}")
        CommonHelpers.registerDeepLink(this, "app://product?sku={sku}")
    }

    // Registers an argument on this screen, typed after the value's class.
    private inline fun <reified T : Any> argument(name: String, defaultValue: T) =
        AppUtils.optionalArgument(this, name, defaultValue, argumentType<T>())

    /**
     * A String default such as "" resolves to STRING. Unsupported classes throw
     * IllegalArgumentException.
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
     * Either value may stay null. For example, createRoute(sku = "123") puts null for id and "123"
     * for sku.
     */
    fun createRoute(id: String? = null,
        sku: String? = null): ScreenBuilder<ProductDetailScreen> {
        val builder = ScreenBuilder(this)
        builder.put(idArgument, id)
        builder.put(skuArgument, sku)
        builder.build()
        return builder
    }
}
