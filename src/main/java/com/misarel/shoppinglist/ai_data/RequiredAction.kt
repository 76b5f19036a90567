/*
 * Pairs an action type with optional tool-output submission details, which Gson reads from the
 * submit_tool_outputs key.
 */
package com.misarel.shoppinglist.ai_data

import com.google.gson.annotations.SerializedName

data class RequiredAction(
    @SerializedName("type") val type: String,
    @SerializedName("submit_tool_outputs")
    val submitToolOutputs: SubmitToolOutputs?
)
