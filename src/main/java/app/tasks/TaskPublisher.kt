package app.tasks

/** The app-level module's eager publisher (app.featureflags.RemoteConfigLoader). */
interface TaskPublisher
