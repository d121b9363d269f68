package shared

/** A provider the app shares between threads (kept in a volatile field). */
interface SharedProvider
