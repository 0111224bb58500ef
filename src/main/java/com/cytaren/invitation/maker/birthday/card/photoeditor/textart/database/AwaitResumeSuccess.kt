/*
 * One-argument callback that resumes a suspended coroutine with whatever value it receives, null
 * included, as a success; AwaitResumeFailure resumes with an exception instead.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.database

import kotlin.Result
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class AwaitResumeSuccess(private val continuation: Continuation<Any?>) : Lambda<Unit>(1),
    Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        continuation.resumeWith(Result.success(it))
    }
}
