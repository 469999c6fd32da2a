/*
 * Non-final checked exception, so subtypes such as NoDetailsAvailable can be caught through this
 * type.
 */
package com.evdarex.diy.feature.colorDetail.domain.colordetails;

public class GetColorsException extends Exception {
}
