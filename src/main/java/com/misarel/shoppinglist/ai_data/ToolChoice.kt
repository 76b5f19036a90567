package com.misarel.shoppinglist.ai_data

import com.google.gson.annotations.SerializedName

// Модель для ToolChoice
data class ToolChoice(
    @SerializedName("type") val type: String               // Тип выбора инструментов, например, "function"
)
