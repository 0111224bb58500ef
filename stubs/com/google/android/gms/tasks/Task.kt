// Stand-in for Google Play services Tasks (com.google.android.gms.tasks): a task that is already
// finished when it is handed out, with a result or an exception. Listeners run at once, on the
// thread that adds them.
package com.google.android.gms.tasks

fun interface OnSuccessListener<in TResult> {
    fun onSuccess(result: TResult)
}

fun interface OnFailureListener {
    fun onFailure(exception: Exception)
}

open class Task<out TResult> internal constructor(private val exception: Exception?) {
    protected open val value: TResult? = null

    val isSuccessful: Boolean get() = exception == null

    @Suppress("UNCHECKED_CAST")
    fun addOnSuccessListener(listener: OnSuccessListener<TResult>): Task<TResult> {
        if (exception == null) listener.onSuccess(value as TResult)
        return this
    }

    fun addOnFailureListener(listener: OnFailureListener): Task<TResult> {
        exception?.let { listener.onFailure(it) }
        return this
    }

    internal class Done<T>(override val value: T?, exception: Exception?) : Task<T>(exception)

    internal companion object {
        /** Runs the work now; the task holds its result, or the exception it threw. */
        fun <T> of(work: () -> T): Task<T> = try {
            Done(work(), null)
        } catch (e: Exception) {
            Done(null, e)
        }
    }
}
