package login

/** The social sign-in's view model under the name app/completeprofile/ReferenceDispatcher.kt case 4 gives it. */
typealias LoginFlowViewModel = LoginViewModel
