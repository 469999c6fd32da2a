package app.colors.loader

/** The colour catalogue (colorservice.ColorService), under the name these callers use. */
typealias ColorService = colorservice.ColorService
