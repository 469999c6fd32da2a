package camera

/** The camera screen's state: which flow opened it (null when not known). */
data class NorvaTraStep(val flowOrigination: String?)
