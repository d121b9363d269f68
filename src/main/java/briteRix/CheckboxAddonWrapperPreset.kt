package briteRix

import app.telbetec.layout.TelbeTecSettings
import ru.renlero.app.android.atoms.data.selectionControls.checkbox.CheckBox

/**
 * Настройки для врапера чекбоксов
 * **checkboxPreset** - Размер чекбокса
 * **settings** - Настройки аддона в виде [TelbeTecSettings]
 * */
data class CheckboxAddonWrapperPreset (
    val checkboxPreset : CheckBox.CheckBoxSize,
    val settings : TelbeTecSettings
)
