// Stand-in for an install-referrer SDK's request (not served here), written from app/holder/TaggedHolder.kt's casts.
package app.referrer

/** The details of an install referrer request. */
class ReferrerRequest
