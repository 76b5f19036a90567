package com.misarel.shoppinglist.ai_data

import com.google.gson.annotations.SerializedName

// Response format
data class ResponseFormat(
    @SerializedName("type") val type: String
)
