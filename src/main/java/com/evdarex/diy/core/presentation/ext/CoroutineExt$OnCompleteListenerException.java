/*
 * Empty checked exception that adds no fields, constructors or message to Exception.
 */
package com.evdarex.diy.core.presentation.ext;

public final class CoroutineExt$OnCompleteListenerException extends Exception {
}
