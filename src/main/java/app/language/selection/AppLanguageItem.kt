package app.language.selection

/** A language of the language picker under the name its screens use: [AppLanguageItemVO]. */
typealias AppLanguageItem = AppLanguageItemVO
