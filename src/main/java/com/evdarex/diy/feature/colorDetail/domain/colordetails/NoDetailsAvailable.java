/*
 * Final subtype of GetColorsException, so a catch of GetColorsException also catches this one.
 */
package com.evdarex.diy.feature.colorDetail.domain.colordetails;

public final class NoDetailsAvailable extends GetColorsException {
}
