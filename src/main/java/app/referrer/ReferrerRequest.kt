package app.referrer

/** A request for the install referrer's details. */
class ReferrerRequest
