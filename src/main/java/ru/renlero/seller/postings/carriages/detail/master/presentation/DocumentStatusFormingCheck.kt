package ru.renlero.seller.postings.carriages.detail.master.presentation

import ru.renlero.seller.postings.carriages.detail.digitalDocument.presentation.model.DocumentStatusVO

/**
 * Проверка на состояние формирования документа
 */
internal val isDocumentForming: (documentStatus: DocumentStatusVO) -> Boolean = { documentStatus ->
    documentStatus == DocumentStatusVO.FORMING
}
