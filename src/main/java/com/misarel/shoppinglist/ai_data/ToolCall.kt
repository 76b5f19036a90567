package com.misarel.shoppinglist.ai_data

import com.google.gson.annotations.SerializedName

// Вложенная модель для ToolCall
data class ToolCall(
    @SerializedName("id") val id: String,                  // Уникальный идентификатор вызова
    @SerializedName("type") val type: String,              // Тип вызова
    @SerializedName("function") val function: FunctionCall // Информация о вызове функции
)
