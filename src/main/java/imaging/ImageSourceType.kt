package imaging

/** Where a visualizer image comes from (the visualizer model's enum, under the name the visualizer view imports). */
typealias ImageSourceType = app.visualizer.model.ImageSourceType
