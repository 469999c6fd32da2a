/*
 * Generic interface with no members, so T constrains nothing inside it.
 */
package com.evdarex.diy.core.data.retrofit;

public interface ApiResult<T> {
}
