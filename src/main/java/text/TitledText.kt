package text

/**
 * Привязывает к тексту заголовок
 */
interface TitledText {
    /**
     * Both properties are non-null, so implementers must always supply values.
     */
    val title: String
    val message: String
}
