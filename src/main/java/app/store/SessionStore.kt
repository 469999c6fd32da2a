package app.store

/** The names SessionController gives the user and profile tables' access. */
typealias SessionStore = app.session4.SessionHost
typealias SessionStoreImpl = dao.SessionHost_Impl
typealias Session = app.session4.SessionConfig
