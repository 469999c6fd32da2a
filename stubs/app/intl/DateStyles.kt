// Bridge for renamed library names: Hermes Intl's date and time styles (the real library's enums).
package app.intl

import com.facebook.hermes.intl.IPlatformDateTimeFormatter

typealias DateStyle = IPlatformDateTimeFormatter.DateStyle
typealias TimeStyle = IPlatformDateTimeFormatter.TimeStyle
