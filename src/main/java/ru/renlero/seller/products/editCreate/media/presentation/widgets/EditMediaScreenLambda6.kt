/*
 * Ignores every MediaAction; the EditMediaScreenPreview6 preview passes it as its handler.
 */
package ru.renlero.seller.products.editCreate.media.presentation.widgets

import ru.renlero.seller.products.editCreate.media.presentation.MediaAction

internal val EditMediaScreenLambda6: (MediaAction) -> Unit = {}
