package app.referrer

/** The details of an install referrer request. */
class ReferrerRequest
