package colorstore

/** The saved colours on the device, under the name the sync repository uses. */
typealias ColorSource = colorsource.ColorSource
