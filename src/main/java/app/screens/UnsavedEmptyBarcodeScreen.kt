/*
 * Declares a navigation screen keyed "unsavedEmptyBarcode" with five optional arguments, each with
 * a default, and fills them for navigation. Each argument is registered when the object is first
 * initialised, through argumentWithDefault, which picks the ArgumentType from the default's Kotlin
 * type. createArguments then writes the caller's values into a ScreenBuilder through those same
 * argument handles.
 */
package app.screens

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import ru.renlero.seller_app.core.android.api.navigation.screen.Screen
import ru.renlero.seller_app.core.android.api.navigation.screen.ScreenBuilder
import ru.renlero.seller_app.core.android.api.navigation.screen.arguments.ArgumentType

object UnsavedEmptyBarcodeScreen : Screen("unsavedEmptyBarcode") {

    val productIdArg = argumentWithDefault<String>("productId", "")
    val offerIdArg = argumentWithDefault<String>("offerId", "")
    val productNameArg = argumentWithDefault<String>("productName", "")
    val fbsSkuArg = argumentWithDefault<String>("fbsSku", "")
    /**
     * No type argument is given here, so T is inferred from false as Boolean and maps to
     * ArgumentType.BOOLEAN.
     */
    val isCreateProductArg = argumentWithDefault("isCreateProduct", false)

    /** Registers an argument whose [ArgumentType] is picked from the reified type [T]. */
    private inline fun <reified T : Any> argumentWithDefault(name: String, default: T) =
        AppUtils.optionalArgument(
            this,
            name,
            default,
            when (T::class) {
                // The when compares the exact class of T, so any type outside these five throws
                // during object initialisation, on first access to the screen.
                Int::class -> ArgumentType.INT
                Long::class -> ArgumentType.LONG
                Float::class -> ArgumentType.FLOAT
                Boolean::class -> ArgumentType.BOOLEAN
                String::class -> ArgumentType.STRING
                else -> throw IllegalArgumentException(
                    "Объект типа ${T::class.simpleName} не поддерживается в качестве аргумента."
                )
            }
        )

    /**
     * isCreateProduct is the only nullable parameter; the four string values must be non-null.
     */
    fun createArguments(
        productId: String,
        offerId: String,
        productName: String,
        fbsSku: String,
        isCreateProduct: Boolean?
    ) = ScreenBuilder(this).apply {
        set(productIdArg, productId)
        set(offerIdArg, offerId)
        set(productNameArg, productName)
        set(fbsSkuArg, fbsSku)
        set(isCreateProductArg, isCreateProduct)
        build()
    }
}
