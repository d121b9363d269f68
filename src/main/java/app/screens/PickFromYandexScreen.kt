package app.screens

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import arguments.Arguments
import ru.renlero.seller_app.core.android.api.navigation.screen.arguments.ArgumentType

/**
 * The cloud-disk link dialog: the create/edit screen type, the media type asked for (photo or video) and the result key the picked media is handed back under.
 */
object PickFromYandexScreen : navigation.screen.Screen("pickFromYandex") {

    val screenTypeNameArg: Arguments.NullableDefaultArgumentSpec<String> =
        AppUtils.optionalArgument(this, "screenTypeName", "", argumentType<String>())
    val typeArg: Arguments.NullableDefaultArgumentSpec<String> =
        AppUtils.optionalArgument(this, "type", "", argumentType<String>())
    val keyArg: Arguments.NullableDefaultArgumentSpec<String> =
        AppUtils.optionalArgument(this, "key", "", argumentType<String>())

    // Maps the argument's value type to the navigation argument type.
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
}
