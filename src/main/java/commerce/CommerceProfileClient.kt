package commerce

/** The commerce profile service the background profile sync creates a profile on. */
typealias CommerceProfileClient = prirevan.account.CommerceProfileCreator
