// Stand-in for com.google.android.gms.tasks.Task (Play Services, not served on Maven Central): the result of
// an asynchronous call; completion listeners run on the main thread.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {

	public abstract boolean isSuccessful();

	public abstract TResult getResult();

	public abstract <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X;

	public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
