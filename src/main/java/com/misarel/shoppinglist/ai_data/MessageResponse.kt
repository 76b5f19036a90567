package com.misarel.shoppinglist.ai_data

import com.google.gson.annotations.SerializedName

/**
 * Content is required; attachments and metadata may arrive as null.
 */
data class MessageResponse(
    val id: String, // Unique identifier for the message
    @SerializedName("object") val objectType: String,
    @SerializedName("created_at") val createdAt: Long, // Message creation time
    val role: String, // Role of the message sender
    val content: List<ContentItem>, // Content objects of the message
    val attachments: List<Any>?, // Attachments associated with the message (null or list)
    val metadata: Map<String, Any>? // Key-value pairs for metadata (null or map)
) {
    data class ContentItem(
        val type: String, // Type of content
        val text: TextContent? // Text content object, if any
    ) {
        /**
         * Empty string when text is null, so non-text items join without failing.
         */
        val textContent: String
            get() = text?.value ?: ""
    }

    data class TextContent(
        val value: String, // Actual text content
        val annotations: List<Any> // Annotations for the text
    )

    /**
     * Joins every item's text with single spaces; items "Milk" and "Eggs" give "Milk Eggs".
     */
    val textContentOrDefault: String
        get() = content.joinToString(" ") { it.textContent }.ifBlank { "No content" }
}
