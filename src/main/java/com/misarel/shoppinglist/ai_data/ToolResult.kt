package com.misarel.shoppinglist.ai_data

import com.google.gson.annotations.SerializedName

/** The answer of a tool run, serialized back to the caller. */
data class ToolResult(
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String
)
