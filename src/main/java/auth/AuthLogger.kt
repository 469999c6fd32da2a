package auth

/** Logs the app's sign-in and app check events. */
class AuthLogger
