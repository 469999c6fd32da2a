package app.span

/** A text span that is deleted whole, never in part. */
interface AtomicSpan
