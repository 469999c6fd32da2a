package signinprompt

/** The effect com/bumptech/glide/f_2.kt's prompt screen launches once composed: CoroutineTask's case 17 sets the trigger. */
typealias TriggerEffect = app.colordetail.CoroutineTask
