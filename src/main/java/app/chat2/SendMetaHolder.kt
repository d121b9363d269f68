package app.chat2

/** A message's view item with its send time and its author's name. */
interface SendMetaHolder : HasSendTime {
    var author: String?
}
