package applets

/** Whether an applet's processed photo shows a room or the outside of a house. */
enum class SceneType { Interior, Exterior }
