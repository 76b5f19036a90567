/*
 * Models each kind of event in a streamed run as one subtype of a sealed class, so a `when` over
 * StreamEvent can cover every case without an else branch. Every subtype keeps the payload text in
 * rawData; most also carry an id, and run variants add a status string.
 */
package com.misarel.shoppinglist.ai_data

    sealed class StreamEvent {
        /**
         * Declared abstract so every variant must supply it; consumers can read the unparsed
         * payload whichever subtype they receive.
         */
        abstract val rawData: String

        data class ThreadCreated(val id: String, override val rawData: String) : StreamEvent()
        /**
         * Run variants carry status as a plain string, so nothing here checks that it matches the
         * subtype chosen.
         */
        data class RunCreated(val id: String, val status: String, override val rawData: String) : StreamEvent()
        data class RunQueued(val id: String, val status: String, override val rawData: String) : StreamEvent()
        data class RunInProgress(val id: String, val status: String, override val rawData: String) : StreamEvent()
        /**
         * The only variant with a structured field beyond id and status; RequiredAction is written
         * fully qualified although it lives in this same package.
         */
        data class RequiresAction(
            val id: String,
            val requiredAction: com.misarel.shoppinglist.ai_data.RequiredAction,
            override val rawData: String
        ) : StreamEvent()
        data class RunCompleted(val id: String, val status: String, override val rawData: String) : StreamEvent()
        data class RunIncomplete(val id: String, val status: String, override val rawData: String) : StreamEvent()
        data class RunFailed(val id: String, val status: String, override val rawData: String) : StreamEvent()
        data class RunCancelling(val id: String, val status: String, override val rawData: String) : StreamEvent()
        data class RunCancelled(val id: String, val status: String, override val rawData: String) : StreamEvent()
        data class RunExpired(val id: String, val status: String, override val rawData: String) : StreamEvent()
        /**
         * Step and message variants keep only the id; any other detail must be read from rawData.
         */
        data class RunStepCreated(val id: String, override val rawData: String) : StreamEvent()
        data class RunStepInProgress(val id: String, override val rawData: String) : StreamEvent()
        data class RunStepDelta(val id: String, override val rawData: String) : StreamEvent()
        data class RunStepCompleted(val id: String, override val rawData: String) : StreamEvent()
        data class RunStepFailed(val id: String, override val rawData: String) : StreamEvent()
        data class RunStepExpired(val id: String, override val rawData: String) : StreamEvent()
        data class MessageCreated(val id: String, override val rawData: String) : StreamEvent()
        data class MessageInProgress(val id: String, override val rawData: String) : StreamEvent()
        data class MessageDelta(val id: String, override val rawData: String) : StreamEvent()
        data class MessageCompleted(val id: String, override val rawData: String) : StreamEvent()
        data class MessageIncomplete(val id: String, override val rawData: String) : StreamEvent()
        /**
         * ErrorEvent and Done carry no id at all.
         */
        data class ErrorEvent(override val rawData: String) : StreamEvent()
        data class Done(override val rawData: String) : StreamEvent()
        /**
         * Keeps the unrecognised event type name so such events are not silently lost.
         */
        data class Unknown(val eventType: String, override val rawData: String) : StreamEvent()
    }
