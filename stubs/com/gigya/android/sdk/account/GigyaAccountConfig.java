/*
 * These lists are only held; no request here reads them, unlike the SDK.
 */
package com.gigya.android.sdk.account;

/** Stand-in for the Gigya SDK's account settings (see com.gigya.android.sdk.Gigya). */
public class GigyaAccountConfig {
    private String[] include = new String[0];
    private String[] extraProfileFields = new String[0];

    public void setInclude(String[] include) {
        this.include = include;
    }

    public String[] getInclude() {
        return include;
    }

    public void setExtraProfileFields(String[] extraProfileFields) {
        this.extraProfileFields = extraProfileFields;
    }

    public String[] getExtraProfileFields() {
        return extraProfileFields;
    }
}
