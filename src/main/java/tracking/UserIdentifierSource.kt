package tracking

import okhttp3.CookieJar

/** Identifies the signed-in user to the tracker: through the cookies of the ID session. */
class UserIdentifierSource(val cookieJar: CookieJar)
