package app.config

/** The settings an install-referrer holder is made with. */
class ReferrerConfig
