package app.dalroren

/** Whether a photo shows a room (interior) or a house from outside (exterior). */
enum class SceneKind {
    Interior,
    Exterior,
}
