/*
 * Adapts one SnapshotProcessor into a SnapshotProcessor.Step. A selector fixed at construction
 * picks which of the two delegate methods every dispatch call runs.
 */
package com.soltefen.mobile.event.process.handlers;

import com.soltefen.mobile.event.process.ProcessedEvent;
import com.soltefen.mobile.event.process.ProcessingContext;
import com.soltefen.mobile.exceptions.CaptureException;

public final class StepDispatcher implements SnapshotProcessor.Step {

	public final int mSelector;
	public final SnapshotProcessor mDelegate;

	public StepDispatcher(SnapshotProcessor delegate, int selector) {
		mSelector = selector;
		this.mDelegate = delegate;
	}

	@Override
	public final SnapshotProcessor.StepResult dispatch(ProcessedEvent e, ProcessingContext ctx, CaptureContext.Observer observer) throws CaptureException {
		int i = mSelector;
		SnapshotProcessor delegate = this.mDelegate;
		// Selector 0 runs runPrimaryStep. Every other value, negatives included, runs
		// runSecondaryStep.
		switch (i) {
			case 0:
				return delegate.runPrimaryStep(e, ctx, observer);
			default:
				return delegate.runSecondaryStep(e, ctx, observer);
		}
	}
}
