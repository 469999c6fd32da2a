package app.ui3

/** The activity that hosts the app's screens (MainActivity). */
interface MainScreenHost
