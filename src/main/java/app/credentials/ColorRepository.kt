package app.credentials

/** The saved colours' repository, under the name the sign-in code and its implementation use. */
typealias ColorRepository = savedcolors.SavedColorRepository
