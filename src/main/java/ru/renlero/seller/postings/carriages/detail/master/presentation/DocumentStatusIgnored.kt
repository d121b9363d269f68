/*
 * Document status callback that accepts any status and does nothing with it.
 */
package ru.renlero.seller.postings.carriages.detail.master.presentation

import ru.renlero.seller.postings.carriages.detail.digitalDocument.presentation.model.DocumentStatusVO

internal val ignoreDocumentStatus: (documentStatus: DocumentStatusVO) -> Unit = {}
