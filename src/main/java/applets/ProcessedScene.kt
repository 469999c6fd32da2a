/*
 * Holds a scene's ID, its type and a list of untyped segments.
 */
package applets

import java.util.ArrayList

data class ProcessedScene(val sceneID: String, val sceneType: SceneType, val segments: ArrayList<Any?>)
