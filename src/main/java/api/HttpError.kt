package api

/** A request's refusal: its HTTP status code and message. */
class HttpError(@JvmField val statusCode: Int, @JvmField val statusMessage: String?)
