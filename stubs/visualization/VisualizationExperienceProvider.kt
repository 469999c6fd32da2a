// Stand-in for the room visualizer SDK's experience provider (the SDK is not served): what starts it.
package visualization

interface VisualizationExperienceProvider {
    fun initialize()
}
