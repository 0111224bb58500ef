/*
 * Task failure listener that resumes a suspended coroutine with the exception, so that coroutine
 * throws it where it waits.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.database

import com.google.android.gms.tasks.OnFailureListener
import kotlin.Result
import kotlin.coroutines.Continuation

internal class AwaitResumeFailure(private val continuation: Continuation<Any?>) :
    OnFailureListener {
    override fun onFailure(exception: Exception) {
        continuation.resumeWith(Result.failure(exception))
    }
}
