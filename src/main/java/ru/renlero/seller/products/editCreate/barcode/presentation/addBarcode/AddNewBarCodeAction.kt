/*
 * Defines every event the add-barcode screen can send to its view model through onAction. Objects
 * carry no data. Data classes carry what the handler needs: the barcode item, the id and new text,
 * the scanned string or a Context.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.addBarcode

import android.content.Context
import barcode.input.AddedBarCodeVO

sealed class AddNewBarCodeAction {
    /** Загрузка данных на экран. */
    object Load : AddNewBarCodeAction()

    /** Кнока назад. */
    object BackClick : AddNewBarCodeAction()

    /** Закрытие экрана. */
    object CloseClick : AddNewBarCodeAction()

    /** Кнока сохранить. */
    object SaveClick : AddNewBarCodeAction()
    object ConfirmSave : AddNewBarCodeAction()

    /** Кнока Добавить. */
    object AddClick : AddNewBarCodeAction()

    /** Удаление ШК. */
    data class DeleteBarcodeClick(val barCode: AddedBarCodeVO) : AddNewBarCodeAction()

    /** Редактирование ШК. */
    data class EditBarcodeClick(val barCodeId: Int, val newBarCode: String) : AddNewBarCodeAction()

    /** Открыть сканирование. */
    data class OpenScanner(val id: Int) : AddNewBarCodeAction()

    /**
     * Sent by the fragment when a String result arrives under the "scan_barcode_done" navigation
     * key.
     */
    data class BarcodeScanDone(val barcode: String) : AddNewBarCodeAction()

    /** Показать диалог. */
    data class TitleInfoClick(val context: Context) : AddNewBarCodeAction()

    /** Диалог закрыт */
    object DismissDialog : AddNewBarCodeAction()
    /**
     * Sent by the fragment when a signal arrives under the "open_unsaved_barcode_dialog"
     * navigation key.
     */
    object ConfirmExit : AddNewBarCodeAction()
}
