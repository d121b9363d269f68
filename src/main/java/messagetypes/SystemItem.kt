package messagetypes

/** A chat list entry the app itself shows, not a message of the chat's members. */
interface SystemItem
