package ui.chip

import ru.renlero.app.android.atoms.data.controls.chip.Style

object ChipStyleOrdinalMap {

    // Сопоставление порядковых номеров Style с номерами ветвей switch
    @JvmField
    val `$SwitchMap$ru$ozon$app$android$atoms$data$controls$chip$Style`: IntArray =
        IntArray(Style.values().size).also {
            // Styles not set here keep 0 from IntArray, so they match no numbered branch.
            it[Style.ASPECT_PRIMARY.ordinal] = 1
            it[Style.NEUTRAL_SECONDARY.ordinal] = 2
        }

}
