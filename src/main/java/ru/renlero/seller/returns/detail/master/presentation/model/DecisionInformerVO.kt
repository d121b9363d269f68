/*
 * An optional UiText title over content entries; the defaults give no title and no entries.
 */
package ru.renlero.seller.returns.detail.master.presentation.model

import androidx.compose.runtime.Immutable
import app.core.time.UiText

@Immutable
data class DecisionInformerVO(
    val title: UiText? = null,
    val contentList: List<DecisionContentVO> = emptyList()
)
