/*
 * Binds each screen key of the product edit/create flow to the fragment class that displays it, by
 * adding one wrapper per pair to the NavCommandHandler it is given. EditCreateNavigation passes
 * this object as the lambda in its call to AppHelpers.registerNestedGraph, so these additions go
 * to the handler that call supplies. The pairs fall into two groups. Thirteen are wrapped in
 * SupportFragmentScreen, twelve of them named as dialog fragments. Eight are wrapped in
 * FragmentScreen. The wrapper type, not the class name, decides which group a screen belongs to.
 */
package ru.renlero.seller.products.editCreate.navigation

import navgraph.NavCommandHandler
import navigation.FragmentScreen
import navigation.SupportFragmentScreen
import ru.renlero.seller.products.editCreate.attrs.presentation.aboutMergeDialogFragment.AboutMergeDialogFragment
import ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog.AttrsItemsDialogFragment
import ru.renlero.seller.products.editCreate.barcode.presentation.ProductBarcodeFragment
import ru.renlero.seller.products.editCreate.barcode.presentation.addBarcode.AddNewBarCodeFragment
import ru.renlero.seller.products.editCreate.barcode.presentation.addBarcode.unsavedAddNewBarcodeDialog.UnsavedAddNewBarcodeDialogFragment
import ru.renlero.seller.products.editCreate.barcode.presentation.barcodePrinting.BarcodePrintingFragment
import ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.failed.EditFailedBarcodesFragment
import ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.pending.EditPendingBarcodesFragment
import ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.unsavedEditBarcodeDialog.UnsavedEditBarcodeDialogFragment
import ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.unsavedEmptyBarcodeDialog.UnsavedEmptyBarcodeDialogFragment
import ru.renlero.seller.products.editCreate.barcode.presentation.scanner.ScannerBarcodesFragment
import ru.renlero.seller.products.editCreate.create.presentation.EditCreateProductFragment
import ru.renlero.seller.products.editCreate.create.presentation.debugPanel.DebugPanelDialogFragment
import ru.renlero.seller.products.editCreate.media.presentation.editMediaHint.EditMediaHintDialogFragment
import ru.renlero.seller.products.editCreate.media.presentation.errorsList.ErrorsListDialogFragment
import ru.renlero.seller.products.editCreate.media.presentation.pickFromYandex.PickFromYandexDialogFragment
import ru.renlero.seller.products.editCreate.media.presentation.pickFromYouTube.PickFromYouTubeDialogFragment
import ru.renlero.seller.products.editCreate.media.presentation.pickMedia.PickMediaDialogFragment
import ru.renlero.seller.products.editCreate.media.presentation.richContent.RichContentFragment
import ru.renlero.seller.products.editCreate.selectCategory.presentation.SelectCategoryFragment
import ru.renlero.seller.products.editCreate.unsavedProgressDialog.UnsavedProgressDialogFragment
import app.screens.AboutMergeScreen
import app.screens.AddNewBarcodeScreen
import app.screens.AttrsItemsScreen
import app.screens.BarcodePrintingScreen
import app.screens.CreateDebugPanelScreen
import app.screens.EditCreateProductScreen
import app.screens.EditFailedBarcodesScreen
import app.screens.EditMediaHintScreen
import app.screens.EditPendingBarcodesScreen
import app.screens.ErrorsListScreen
import app.screens.PickFromYandexScreen
import app.screens.PickFromYouTubeScreen
import app.screens.PickMediaScreen
import app.screens.ProductBarcodeScreen
import app.screens.RichContentScreen
import app.screens.ScannerBarcodesScreen
import app.screens.SelectCategoryScreen
import app.screens.UnsavedAddNewBarcodeScreen
import app.screens.UnsavedEditBarcodeScreen
import app.screens.UnsavedEmptyBarcodeScreen
import app.screens.UnsavedProgressScreen

/**
 * A singleton that implements the function type directly, so one shared instance can be passed
 * wherever a (NavCommandHandler) -> Unit is expected.
 */
internal object ProductEditCreateNavigationLambda : (NavCommandHandler) -> Unit {

    /**
     * Makes 21 add calls in a fixed order, the SupportFragmentScreen group first and then the
     * FragmentScreen group. Adding a screen means writing one line in the matching group, pairing
     * its key from app.screens with its fragment class.
     */
    override fun invoke(graph: NavCommandHandler) {
        graph.add(SupportFragmentScreen(AboutMergeScreen, AboutMergeDialogFragment::class))
        graph.add(SupportFragmentScreen(AttrsItemsScreen, AttrsItemsDialogFragment::class))
        graph.add(SupportFragmentScreen(ErrorsListScreen, ErrorsListDialogFragment::class))
        graph.add(SupportFragmentScreen(PickFromYandexScreen, PickFromYandexDialogFragment::class))
        graph.add(SupportFragmentScreen(PickFromYouTubeScreen, PickFromYouTubeDialogFragment::class))
        graph.add(SupportFragmentScreen(PickMediaScreen, PickMediaDialogFragment::class))
        // RichContentFragment sits in the SupportFragmentScreen group even though its name has no
        // Dialog in it. It therefore gets the same wrapper as the dialogs around it.
        graph.add(SupportFragmentScreen(RichContentScreen, RichContentFragment::class))
        graph.add(SupportFragmentScreen(EditMediaHintScreen, EditMediaHintDialogFragment::class))
        // These three barcode dialogs and UnsavedProgressDialogFragment each pair with the screen
        // key that carries the same prefix.
        graph.add(SupportFragmentScreen(UnsavedAddNewBarcodeScreen, UnsavedAddNewBarcodeDialogFragment::class))
        graph.add(SupportFragmentScreen(UnsavedEditBarcodeScreen, UnsavedEditBarcodeDialogFragment::class))
        graph.add(SupportFragmentScreen(UnsavedEmptyBarcodeScreen, UnsavedEmptyBarcodeDialogFragment::class))
        graph.add(SupportFragmentScreen(UnsavedProgressScreen, UnsavedProgressDialogFragment::class))
        // Here the key and the class differ in prefix: CreateDebugPanelScreen opens
        // DebugPanelDialogFragment.
        graph.add(SupportFragmentScreen(CreateDebugPanelScreen, DebugPanelDialogFragment::class))

        // From here on, each screen is wrapped in FragmentScreen rather than
        // SupportFragmentScreen.
        graph.add(FragmentScreen(AddNewBarcodeScreen, AddNewBarCodeFragment::class))
        graph.add(FragmentScreen(BarcodePrintingScreen, BarcodePrintingFragment::class))
        // This is the same EditCreateProductScreen key that EditCreateNavigation passes to
        // registerNestedGraph, and here it is bound to EditCreateProductFragment.
        graph.add(FragmentScreen(EditCreateProductScreen, EditCreateProductFragment::class))
        graph.add(FragmentScreen(EditFailedBarcodesScreen, EditFailedBarcodesFragment::class))
        graph.add(FragmentScreen(EditPendingBarcodesScreen, EditPendingBarcodesFragment::class))
        graph.add(FragmentScreen(ProductBarcodeScreen, ProductBarcodeFragment::class))
        graph.add(FragmentScreen(ScannerBarcodesScreen, ScannerBarcodesFragment::class))
        graph.add(FragmentScreen(SelectCategoryScreen, SelectCategoryFragment::class))
    }
}
