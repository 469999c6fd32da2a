package com.evdarex.diy.service.authentication.domain

/** Names the domain's callers and bindings use for the types that stand here under another name. */
typealias UserAuthenticator = SessionState
typealias ExistingAccountVerifier = AuthStateMarker
typealias VerificationEmailSender = AuthResultMarker
typealias AccountDeleter = AuthEvent
typealias ChangePassword = AuthErrorMarker
typealias AuthenticatedUserLoader = AuthTokenMarker
typealias AccountUpdater = AuthResultMarker2
typealias UserProfileRepository = AuthStatusMarker
typealias PasswordRecoveryRepository = GigyaForgotPasswordUsecase
typealias ChangePasswordUseCase = ChangeGigyaPassword
typealias LoadAuthenticatedUserUseCase = LoadAuthenticatedUser

// The names CoroutineLambda's sign-in, email check, reset and change-password blocks call.
typealias SignInUseCaseImpl = SessionState
typealias AuthSession = AuthState
typealias CheckEmailUseCaseImpl = AuthStateMarker
typealias ResetPasswordUseCaseImpl = AuthEvent2
typealias ChangePasswordUseCaseImpl = ChangeGigyaPassword
