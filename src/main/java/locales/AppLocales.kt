package locales

import java.util.Locale

/** The app's Spanish and Portuguese locales (Mexico's and Brazil's, as the colour data's supported locales hold them). */
object AppLocales {
    val spanish: Locale = Locale("es", "MX")
    val portuguese: Locale = Locale("pt", "BR")
}
