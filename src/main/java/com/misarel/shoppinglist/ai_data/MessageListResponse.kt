/*
 * Holds one page of messages read by Gson, which maps the JSON keys object, data, first_id,
 * last_id and has_more onto renamed properties; the first and last ids may be null.
 */
package com.misarel.shoppinglist.ai_data

import com.google.gson.annotations.SerializedName

data class MessageListResponse(
    @SerializedName("object") val objectType: String,
    @SerializedName("data") val messages: List<MessageResponse>,
    @SerializedName("first_id") val firstId: String?,
    @SerializedName("last_id") val lastId: String?,
    @SerializedName("has_more") val hasMore: Boolean
)
