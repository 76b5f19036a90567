package com.misarel.shoppinglist.ai_data

import com.google.gson.annotations.SerializedName

/** The tool calls a run waits on (RequiredAction "submit_tool_outputs"). */
data class SubmitToolOutputs(
    @SerializedName("tool_calls") val toolCalls: List<ToolCall>
)
