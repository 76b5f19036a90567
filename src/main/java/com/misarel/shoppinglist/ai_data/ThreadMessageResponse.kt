package com.misarel.shoppinglist.ai_data

data class ThreadMessageResponse(
    val id: String, // Уникальный идентификатор сообщения
    val role: String, // Роль (например, "assistant" или "user")
    val content: String // Текст ответа
)
