/*
 * Defines the pickMedia screen with three optional navigation arguments. The argument specs are
 * built once, when the object initializes, with types resolved by argumentType. createRoute fills
 * those same specs on a ScreenBuilder.
 */
package app.screens

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import arguments.Arguments
import navigation.screen.Screen
import navigation.screen.ScreenBuilder
import ru.renlero.seller_app.core.android.api.navigation.screen.arguments.ArgumentType

object PickMediaScreen : Screen("pickMedia") {

    /**
     * argumentType runs here during object initialization, so an unsupported type would throw on
     * first access to PickMediaScreen.
     */
    val screenTypeNameArgument: Arguments.NullableDefaultArgumentSpec<String> =
        AppUtils.optionalArgument(this, "screenTypeName", "", argumentType<String>())
    val elementTypeArgument: Arguments.NullableDefaultArgumentSpec<String> =
        AppUtils.optionalArgument(this, "elementType", "", argumentType<String>())
    val withYouTubeArgument: Arguments.NullableDefaultArgumentSpec<Boolean> =
        AppUtils.optionalArgument(this, "withYouTube", false, argumentType<Boolean>())

    fun createRoute(
        withYouTube: Boolean?,
        screenTypeName: String,
        elementType: String?
    ): ScreenBuilder<PickMediaScreen> {
        // Nullable inputs (withYouTube, elementType) go to set unchanged. build() is called, but
        // its result is dropped, and the builder itself is returned.
        val builder = ScreenBuilder(this)
        builder.set(screenTypeNameArgument, screenTypeName)
        builder.set(elementTypeArgument, elementType)
        builder.set(withYouTubeArgument, withYouTube)
        builder.build()
        return builder
    }

    // Maps the argument's value type to the navigation argument type.
    private inline fun <reified T : Any> argumentType(): ArgumentType = when (T::class) {
        // For example, argumentType<Boolean>() matches Boolean::class and yields
        // ArgumentType.BOOLEAN.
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
