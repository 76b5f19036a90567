package com.misarel.shoppinglist.ai_data

import e5.b_2

/**
 * A page of messages: the ids may be null, but hasMore is always required.
 */
data class MessageListResponse(
    @b_2("object") val objectType: String,
    @b_2("data") val messages: List<MessageResponse>,
    @b_2("first_id") val firstId: String?,
    @b_2("last_id") val lastId: String?,
    @b_2("has_more") val hasMore: Boolean
)
