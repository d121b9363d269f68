package postings.carriages.mapping

/**
 * The mapper the carriage detail's bottom-button cache use case is built with; nothing is called on
 * it (the view model works the button out itself).
 */
class ButtonStateMapper
