package com.misarel.shoppinglist.ai_data

import com.google.gson.annotations.SerializedName

// Tool for function calling
data class FunctionTool(
    @SerializedName("type") val type: String,
    @SerializedName("function") val function: FunctionCall?
)
