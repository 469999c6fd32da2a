package account.security

/** The delete-account screen's state: the screen has nothing to fill in. */
class DeleteAccountState
