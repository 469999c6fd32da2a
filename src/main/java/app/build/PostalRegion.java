/*
 * Lists the supported postal regions, each pairing a display name and abbreviation with a regex
 * for a complete code and a Function1 for checking partial input as it is typed. parseCountry
 * turns a country string into one of these regions through CountryCodeKt.findCountry.
 */
package app.build;


import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function1;

public enum PostalRegion {
    /**
     * US accepts five digits with an optional four-digit suffix, hyphen optional, so 12345,
     * 12345-6789 and 123456789 all match, but 1234 does not.
     */
    US("United States", "US", "^\\d{5}(?:-?\\d{4})?$", PostalRegionKt.digitsOnly),
    /**
     * CA needs uppercase letter-digit alternation with one optional space, so K1A 0B6 and K1A0B6
     * match, while lowercase k1a 0b6 does not.
     */
    CA("Canada", "CA", "^[A-Z][0-9][A-Z] ?[0-9][A-Z][0-9]$", PostalRegionKt.lettersAndDigitsInTurn);
    
    public static final PostalRegionKt Companion = new PostalRegionKt();
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String abbreviation;
    private final Function1 incrementalPostalValidation;
    private final String postalRegex;
    private final String fullName;

    private PostalRegion(String fullName, String abbreviation, String regex2, Function1 function1) {
        this.fullName = fullName;
        this.abbreviation = abbreviation;
        this.postalRegex = regex2;
        this.incrementalPostalValidation = function1;
    }

    public final String getAbbreviation() {
        return this.abbreviation;
    }

    public final String getFullName() {
        return this.fullName;
    }

    public final Function1 getIncrementalPostalValidation() {
        return this.incrementalPostalValidation;
    }

    public final String getPostalRegex() {
        return this.postalRegex;
    }

    /** The region of a country given by abbreviation or name; US for any other. */
    public static PostalRegion parseCountry(String country) {
        return CountryCodeKt.findCountry(country);
    }
}
