/*
 * Abstract base for button atoms that passes the type, a null, and common's trackingInfo and
 * testInfo up to AtomDTO.
 */
package ru.renlero.app.android.atoms.data.controls.button

import ru.renlero.app.android.atoms.data.AtomDTO
import ru.renlero.app.android.atoms.data.DsAtomsType
import ru.renlero.app.android.atoms.data.controls.CommonControlSettings

abstract class Buttons(type: DsAtomsType, open val common: CommonControlSettings?) : AtomDTO(
    type,
    null,
    common?.trackingInfo,
    common?.testInfo,
)
