/*
 * Abstract base for cell atoms that passes the optional common settings' change and disappear
 * blocks to AtomDTO, always leaving appearBlock null.
 */
package ru.renlero.app.android.atoms.data.cell

import ru.renlero.app.android.atoms.data.AtomDTO
import ru.renlero.app.android.atoms.data.DsAtomsType

abstract class Cells(
    type: DsAtomsType,
    open val common: CommonCellSettings?

) : AtomDTO(
    type = type,
    appearBlock = null,
    changeAppearBlock = common?.changeAppearBlock,
    disappearBlock = common?.disappearBlock
)
