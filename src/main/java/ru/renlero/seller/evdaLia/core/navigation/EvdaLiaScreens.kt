package ru.renlero.seller.evdaLia.core.navigation

/**
 * The advertising screens under the names some fragments read their arguments by: each is the
 * screen object of the same name in this package.
 */
object EvdaLiaScreens {
    val BrandsDialog: BrandsDialogScreen get() = BrandsDialogScreen
    val AlnoNorInfoScreen: ru.renlero.seller.evdaLia.core.navigation.AlnoNorInfoScreen
        get() = ru.renlero.seller.evdaLia.core.navigation.AlnoNorInfoScreen
}
