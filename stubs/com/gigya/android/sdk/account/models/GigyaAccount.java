/*
 * Carries fewer fields than the SDK's account and has no setters, so they are filled only when
 * Gson parses a response into it.
 */
package com.gigya.android.sdk.account.models;

/**
 * Stand-in for the Gigya SDK's account (see com.gigya.android.sdk.Gigya): the account fields that
 * the app reads; an app extends it with its own data fields.
 */
public class GigyaAccount {
    private String UID;
    private Boolean isVerified;
    private Boolean isRegistered;
    private Profile profile;

    public String getUID() {
        return UID;
    }

    public boolean isVerified() {
        return Boolean.TRUE.equals(isVerified);
    }

    public boolean isRegistered() {
        return Boolean.TRUE.equals(isRegistered);
    }

    public Profile getProfile() {
        return profile;
    }

    /** The person's profile fields. */
    public static class Profile {
        private String email;
        private String firstName;
        private String lastName;
        private String address;
        private String city;
        private String state;
        private String zip;
        private String country;

        public String getEmail() {
            return email;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getState() {
            return state;
        }

        public String getZip() {
            return zip;
        }

        public String getCountry() {
            return country;
        }
    }
}
