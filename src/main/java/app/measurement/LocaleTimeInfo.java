/*
 * Computes the device's current UTC offset in minutes and a lowercase language-country tag from
 * the default Locale, storing both in fields that the getters return after calling initialize().
 */
package app.measurement;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import v2.DefinitionHelper;

public final class LocaleTimeInfo extends AttributionData {
    public long timeZoneOffsetMinutes;
    public String localeTag;

    public LocaleTimeInfo(AnalyticsCore analyticsCore) {
        super(analyticsCore);
    }

    @Override  // measurement.AttributionData
    public final boolean updateLocaleInfo() {
        // Example: a zone offset of 3600000 ms plus a daylight saving offset of 3600000 ms gives
        // 7200000 ms, which converts to 120 minutes; the conversion drops any partial minute.
        Calendar calendar = Calendar.getInstance();
        // zone offset plus daylight saving offset, converted to minutes
        this.timeZoneOffsetMinutes = TimeUnit.MINUTES.convert(((long)(calendar.get(15) + calendar.get(16))), TimeUnit.MILLISECONDS);
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage().toLowerCase(Locale.ENGLISH);
        String country = locale.getCountry().toLowerCase(Locale.ENGLISH);
        // Sized for the language, one separator and the country; for Locale en_US the pieces are
        // "en", "-" and "us".
        StringBuilder stringBuilder = new StringBuilder(String.valueOf(language).length() + 1 + String.valueOf(country).length());
        String tag = DefinitionHelper.join(stringBuilder, language, "-", country);
        this.localeTag = tag;
        return false;
    }

    public final long getTimeZoneOffset() {
        this.initialize();
        return this.timeZoneOffsetMinutes;
    }

    public final String getLocaleTag() {
        this.initialize();
        return this.localeTag;
    }
}
