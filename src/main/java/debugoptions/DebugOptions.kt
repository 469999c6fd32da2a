package debugoptions

/** A QA dashboard switch's description, shown above its button. */
class DebugOption(val description: String)

/** The QA dashboard's debug switches (app/colorupdate/DebugButtons.kt). */
object DebugOptions {
    val exteriorVisualizer = DebugOption("The new exterior visualizer's screens")
    val translations = DebugOption("Translations")
    val developerOption = DebugOption("Developer options")
    val colorGroup = DebugOption("Colour groups")
}
