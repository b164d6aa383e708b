// Stand-in for the Play in-app update and review libraries, which no registry here serves.
package com.google.android.play.core.tasks;

/** A finished task: each listener runs as soon as it is added. */
public final class Task<T> {
    private final T result;
    private final Exception exception;

    public Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public T getResult() {
        return result;
    }

    /** Adds a completion listener. */
    public Task<T> b(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }

    /** Adds a failure listener. */
    public Task<T> d(OnFailureListener listener) {
        if (exception != null) listener.onFailure(exception);
        return this;
    }

    /** Adds a success listener. */
    public Task<T> g(OnSuccessListener<? super T> listener) {
        if (exception == null) listener.onSuccess(result);
        return this;
    }

    public interface OnCompleteListener<T> {
        void onComplete(Task<T> task);
    }

    public interface OnFailureListener {
        void onFailure(Exception e);
    }

    public interface OnSuccessListener<T> {
        void onSuccess(T result);
    }
}
