package app.chat2

/** A view item that shows when its message was sent (set once the send is confirmed). */
interface HasSendTime {
    var sendTime: String?
}
