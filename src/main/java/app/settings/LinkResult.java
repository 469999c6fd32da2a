package app.settings;

/**
 * Type, verification flag and detail of a link outcome.
 */
public final class LinkResult {

    /**
     * Outcome type for app links.
     */
    public static final int APPLINK = 3;
    /**
     * Type of outcome encountered.
     */
    public final int type;
    /**
     * Additional details associated with outcome if necessary.
     */
    public final String detail;

    /**
     * Whether the applink is verified.
     */
    public final boolean verified;

    /**
     * Only type 1 starts unverified; any other type, including APPLINK (3), is verified. Detail is
     * empty.
     */
    public LinkResult(int type) {
        this.type = type;
        switch (this.type) {
            case 1:
                this.verified = false;
                this.detail = "";
                break;
            default:
                this.detail = "";
                this.verified = true;
                break;
        }
    }

    public LinkResult(boolean verified, String detail, int type) {
        this.type = type;
        this.verified = verified;
        this.detail = detail;
    }

    /**
     * Same parameters as the constructor above in a different order; the order picks the overload.
     */
    public LinkResult(String detail, boolean verified, int type) {
        this.type = type;
        this.detail = detail;
        this.verified = verified;
    }

    @Override
    public String toString() {
        // Only APPLINK gets custom text: Applink when verified, otherwise Unclassified, with a
        // non-null detail in parentheses, e.g. Applink(abc). Other types use Object's default.
        switch (this.type) {
            case APPLINK: {
                String outcome = verified ? "Applink" : "Unclassified";
                if (detail != null) {
                    return outcome + "(" + detail + ")";
                }
                return outcome;
            }
            default:
                return super.toString();
        }
    }
}
