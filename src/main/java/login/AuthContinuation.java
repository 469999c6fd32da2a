/*
 * Keeps the resume state for SuspendMapper.invoke. invokeSuspend stores the value it resumes with,
 * sets the sign bit of label, and calls invoke again with a null first argument and this
 * continuation.
 */
package login;

import app.colordetail.SuspendMapper;

import kotlin.coroutines.Continuation;

public final class AuthContinuation extends p40.c_2 {
   public final SuspendMapper viewModel;
   public Object result;
   public int label;

   public AuthContinuation(SuspendMapper viewModel, Continuation completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.viewModel.invoke(null, this);
   }
}
