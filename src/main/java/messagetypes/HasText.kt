package messagetypes

/** A chat list entry that carries text. */
interface HasText {
    val text: String
}
