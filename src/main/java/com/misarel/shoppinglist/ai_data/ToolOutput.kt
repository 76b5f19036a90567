package com.misarel.shoppinglist.ai_data

import com.google.gson.annotations.SerializedName

// Модель, описывающая результат работы ассистента с инструментом.
data class ToolOutput(
    @SerializedName("tool_call_id") val toolCallId: String, // Идентификатор вызова инструмента, к которому привязан вывод
    @SerializedName("output") val output: String            // Результат работы с инструментом
)
