package com.misarel.shoppinglist.ai_data

/**
 * Content is one plain string here, unlike the item list in MessageResponse.
 */
data class MessageRequest(
    val role: String,
    val content: String // The contents of the message.
)
