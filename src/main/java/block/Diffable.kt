package block

/** A view item the chat lists compare by value when they update. */
interface Diffable
