/*
 * Defines the scannerBarcodes screen with a single optional productName argument. Its spec is
 * created at object initialization through argumentType. createRoute sets that spec on a
 * ScreenBuilder, calls build(), and returns the builder.
 */
package app.screens

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import arguments.Arguments
import navigation.screen.Screen
import navigation.screen.ScreenBuilder
import ru.renlero.seller_app.core.android.api.navigation.screen.arguments.ArgumentType

object ScannerBarcodesScreen : Screen("scannerBarcodes") {

    val productNameArgument: Arguments.NullableDefaultArgumentSpec<String> =
        AppUtils.optionalArgument(this, "productName", "", argumentType<String>())

    fun createRoute(
        productName: String,
    ): ScreenBuilder<ScannerBarcodesScreen> {
        // The builder is bound to this object, so only this screen's specs apply.
        val builder = ScreenBuilder(this)
        builder.set(productNameArgument, productName)
        builder.build()
        return builder
    }

    // Maps the argument's value type to the navigation argument type.
    private inline fun <reified T : Any> argumentType(): ArgumentType = when (T::class) {
        // Any class outside these five throws IllegalArgumentException when the spec is created.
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
