/*
 * Defines the "addNewBarcode" screen. Its createCommand returns a builder that carries no
 * arguments and has already been validated.
 */
package app.screens

object AddNewBarcodeScreen : app.navigation.screen.Screen("addNewBarcode") {

    fun createCommand(): app.navigation.screen.ScreenBuilder<AddNewBarcodeScreen> {
        val builder = app.navigation.screen.ScreenBuilder(this)
        builder.validate()
        return builder
    }
}
