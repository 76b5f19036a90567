package com.misarel.shoppinglist.ai_data

import com.google.gson.annotations.SerializedName

// Параметр стратегии для сокращения содержимого потока.
data class TruncationStrategy(
    @SerializedName("type") val type: String,              // Тип стратегии
    @SerializedName("last_messages") val lastMessages: Int? = null // Кол-во последних сообщений, используемых при запуске
)
