package mapper

/**
 * Maps digital-document statuses for the carriage screens. CheckCarriageDocumentStatusUseCase
 * takes one but maps the statuses itself, so this holds no members.
 */
class DocumentStatusMapper
