package lu

/** What reports a user's sign-in and sign-up to analytics (AuthManager). */
interface AuthAnalytics
