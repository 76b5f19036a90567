package com.misarel.shoppinglist.ai_data

import com.google.gson.annotations.SerializedName

/** A tool call: which function to run and its JSON arguments; id is null inside a ToolCall. */
data class FunctionCall(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String,
    @SerializedName("arguments") val arguments: String?
)
