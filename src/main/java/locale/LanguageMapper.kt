package locale

/**
 * What the language picker's view model is given to map languages with; it calls nothing on it
 * (the picker's items carry their language, whose title and icon come from the language itself).
 */
class LanguageMapper
