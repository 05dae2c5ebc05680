/*
 * Stores the state for resuming a suspended call on a TopicsManagerImplCommon: each resumption
 * saves the result, flags the label and passes this continuation back into the same call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package topics

import androidx.privacysandbox.ads.adservices.topics.TopicsManagerImplCommon
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TopicsContinuation(
    val topicsManager: TopicsManagerImplCommon,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var manager: TopicsManagerImplCommon? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The result is saved before re-entry so the resumed call can read it from this object.
        this.result = result
        // The sign bit marks this call as a resumption of the suspended call.
        label = label or Int.MIN_VALUE
        return TopicsManagerImplCommon.a(topicsManager, null, this)
    }
}
