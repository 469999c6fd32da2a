package signin

import okhttp3.CookieJar

/** The cookies the app's HTTP client keeps for the signed-in user. */
class CookieStore(val cookies: CookieJar)
