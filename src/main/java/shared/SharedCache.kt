package shared

/** A cache the app shares between threads (kept in a volatile field). */
interface SharedCache
