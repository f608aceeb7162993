// Stand-in for com.google.android.gms.tasks.Tasks (Play Services, not served on Maven Central): tasks that are
// already complete, with a result or with a failure; listeners are posted to the main looper.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public final class Tasks {

	private Tasks() {
	}

	public static <TResult> Task<TResult> forResult(TResult result) {
		return new Done<>(result, null);
	}

	public static <TResult> Task<TResult> forException(Exception e) {
		return new Done<>(null, e);
	}

	private static final class Done<TResult> extends Task<TResult> {
		private final TResult result;
		private final Exception exception;

		Done(TResult result, Exception exception) {
			this.result = result;
			this.exception = exception;
		}

		@Override
		public boolean isSuccessful() {
			return exception == null;
		}

		@Override
		public TResult getResult() {
			if (exception != null) {
				throw new RuntimeException(exception);
			}
			return result;
		}

		@Override
		public <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
			if (exceptionType.isInstance(exception)) {
				throw exceptionType.cast(exception);
			}
			return getResult();
		}

		@Override
		public Task<TResult> addOnCompleteListener(final OnCompleteListener<TResult> listener) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					listener.onComplete(Done.this);
				}
			});
			return this;
		}
	}
}
