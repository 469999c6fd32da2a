package com.launchdarkly.sdk.internal.fdv2.payloads;

import com.launchdarkly.sdk.json.SerializationException;

/**
 * FDv2EventTypeMismatchException is thrown when an FDv2 event has a different type than expected.
 */
public final class FDv2Event$FDv2EventTypeMismatchException extends SerializationException {
	private static final long serialVersionUID = 1L;

	protected FDv2Event$FDv2EventTypeMismatchException() {
		// The cast selects the String constructor of SerializationException; the message is null.
		super((String) null);
	}
}
