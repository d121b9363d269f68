package markers

/** Marks a class for the registries that look it up by type. */
interface Marker
