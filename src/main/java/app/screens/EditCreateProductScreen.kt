/*
 * Defines the "editCreateProduct" screen with three String arguments and a createCommand that
 * fills them. screenType is required, while productId and successCreateEvent are nullable specs
 * with defaults. createCommand stores the screen type as its name string and puts the two optional
 * values as given. It validates the builder last.
 */
package app.screens

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import arguments.Arguments
import kotlin.reflect.KClass
import ru.renlero.seller.products.editCreate.api.data.model.EditCreateScreenType
import ru.renlero.seller_app.core.android.api.navigation.screen.arguments.ArgumentType

object EditCreateProductScreen : app.navigation.screen.Screen("editCreateProduct") {

    /**
     * Required String argument that createCommand fills from EditCreateScreenType.name, so the
     * stored value is the name text rather than the typed object.
     */
    val screenTypeArgument: Arguments.Argument<String> =
        AppUtils.requiredArgument(
            this,
            "screenType",
            // Navigation argument type for the value's Kotlin class
            when (val type: KClass<*> = String::class) {
                Int::class -> ArgumentType.INT
                Long::class -> ArgumentType.LONG
                Float::class -> ArgumentType.FLOAT
                Boolean::class -> ArgumentType.BOOLEAN
                String::class -> ArgumentType.STRING
                else -> throw IllegalArgumentException(
                    "Объект типа ${type.simpleName} не поддерживается в качестве аргумента."
                )
            }
        )

    /**
     * Built directly rather than through AppUtils, with a null default. It is passed to
     * registerArgument through also, so the spec is registered as soon as it is created.
     */
    val successCreateEvent: Arguments.NullableDefaultArgumentSpec<String> =
        Arguments.NullableDefaultArgumentSpec<String>(
            "successCreateEvent",
            ArgumentType.STRING,
            null
        ).also { registerArgument(it) }

    /**
     * Optional String argument with a default value; its type resolves to STRING at the fifth when
     * branch.
     */
    val productIdArgument: Arguments.NullableDefaultArgumentSpec<String> =
        AppUtils.optionalArgument(
            this,
            "productId",
            "",
            when (val type: KClass<*> = String::class) {
                Int::class -> ArgumentType.INT
                Long::class -> ArgumentType.LONG
                Float::class -> ArgumentType.FLOAT
                Boolean::class -> ArgumentType.BOOLEAN
                String::class -> ArgumentType.STRING
                else -> throw IllegalArgumentException(
                    "Объект типа ${type.simpleName} не поддерживается в качестве аргумента."
                )
            }
        )

    /**
     * Both optional parameters default to null, so a caller may pass only screenType.
     */
    fun createCommand(
        screenType: EditCreateScreenType,
        successCreateEvent: String? = null,
        productId: String? = null
    ): app.navigation.screen.ScreenBuilder<EditCreateProductScreen> {
        val builder = app.navigation.screen.ScreenBuilder(this)
        builder.putArgument(screenTypeArgument, screenType.name)
        builder.put(productIdArgument, productId)
        // The this prefix is needed because the parameter has the same name and would otherwise
        // shadow the argument spec.
        builder.put(this.successCreateEvent, successCreateEvent)
        // Called after every argument is put, so it sees the builder in its final state.
        builder.validate()
        return builder
    }
}
