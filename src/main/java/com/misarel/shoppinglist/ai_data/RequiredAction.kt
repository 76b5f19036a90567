package com.misarel.shoppinglist.ai_data

import e5.b_2

/**
 * SubmitToolOutputs may be null even when type is present, so check it first.
 */
data class RequiredAction(
    @b_2("type") val type: String,
    @b_2("submit_tool_outputs")
    val submitToolOutputs: SubmitToolOutputs?
)
