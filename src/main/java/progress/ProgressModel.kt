package progress

/** How far a running job is, from 0 to 1 (ComposeScreenLambda's default kind draws it). */
class ProgressModel(val progress: Float)
