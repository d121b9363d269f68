package messagetypes

/** A chat list entry the user can dismiss. */
interface Dismissable
