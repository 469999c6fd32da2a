package app.hash

import java.security.MessageDigest

/** A hasher over one message digest. */
class MessageDigestHasher(val digest: MessageDigest)
