package com.gigya.android.sdk.interruption.link;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Gigya SDK's account-linking step (see com.gigya.android.sdk.Gigya). */
public interface ILinkAccountsResolver {
    ConflictingAccounts getConflictingAccounts();

    /** The account that already holds the login id, and the providers it signs in with. */
    class ConflictingAccounts {
        private String loginID;
        private List<String> loginProviders = new ArrayList<>();

        public String getLoginID() {
            return loginID;
        }

        public List<String> getLoginProviders() {
            return loginProviders;
        }
    }
}
