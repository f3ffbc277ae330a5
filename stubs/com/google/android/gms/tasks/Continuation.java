// Stand-in for Play services' tasks: what a task continues with.
package com.google.android.gms.tasks;

public interface Continuation<T, R> {
    R then(Task<T> task) throws Exception;
}
