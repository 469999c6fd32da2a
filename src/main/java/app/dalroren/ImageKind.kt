package app.dalroren

/** Where a visualizer image comes from, under the name the bridge's image uses. */
typealias ImageKind = app.visualizer.model.ImageSourceType
