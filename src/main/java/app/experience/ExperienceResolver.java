/*
 * Decides the experience tier from the locale that the stored provider resolves, and offers isLite
 * as a yes/no form of that decision. Each call resolves the locale again, so a locale change shows
 * up without recreating this object.
 */
package app.experience;

import java.util.Collection;
import java.util.Locale;

import app.credentials.DefaultLocaleProvider;

public final class ExperienceResolver {
    public final AuthProvider localeProvider;

    public ExperienceResolver(AuthProvider localeProvider) {
        this.localeProvider = localeProvider;
    }

    // Canada and the US get the full experience, every other country the lite one.
    public final ExperienceLevel getExperience() {
        Locale locale = ((DefaultLocaleProvider) localeProvider).resolveLocale();
        // Only country codes are compared and the language is ignored, so en_CA and fr_CA both
        // give FULL.
        String[] countryCodes = {Locale.CANADA.getCountry(), Locale.US.getCountry()};
        Collection codes = k40.r_2.g(countryCodes);
        if (codes.contains(locale.getCountry())) {
            return ExperienceLevel.FULL;
        }
        return ExperienceLevel.LITE;
    }

    public final boolean isLite() {
        ExperienceLevel level = getExperience();
        ExperienceLevel lite = ExperienceLevel.LITE;
        return level == lite;
    }
}
