/*
 * Loads media hints for a category and type, then applies them through successive setViewState
 * calls, each built on the previous state.
 */
package ru.renlero.seller.products.editCreate.media.presentation

import ru.renlero.seller.products.editCreate.attrs.data.model.GetMediaHintsItemKeyVO

internal suspend fun MediaViewModel.fetchMediaHints(
    commercialCategoryId: String?,
    descCategoryId: String?,
    typeId: String?,
) {
    // Needs the commercial id or both description ids, e.g. descCategoryId set with typeId null
    // and no commercial id returns early.
    if (commercialCategoryId == null && (descCategoryId == null || typeId == null)) {
        return
    }

    val hints = getMediaHintsUseCase.execute(
        commercialCategoryId,
        descCategoryId,
        typeId,
    )

    val newState = viewState.copy(
        mediaValidationAttrs = hints.mediaValidationAttrs,
    )
    setViewState(newState)

    // Uses only the first RICH_CONTENT hint; if there is none, the rich-content hint stays
    // unchanged.
    val richHint = hints.hints.firstOrNull {
        it.key == GetMediaHintsItemKeyVO.RICH_CONTENT
    }

    if (richHint != null) {
        setViewState(viewState.withRichContentHint(richHint.hint))
    }

    setViewState(MediaViewState.withColor(viewState, hints.isColorSampleVisible))
    setViewState(viewState.withModeDefault())
}
