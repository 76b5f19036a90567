package com.misarel.shoppinglist.ai_data

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so absent keys read as null; obj holds the JSON "object" key.
 */
data class ThreadResponse(
    @SerializedName("id") val id: String?, // Идентификатор треда
    @SerializedName("object") val obj: String?, // Тип объекта
    @SerializedName("created_at") val createdAt: Long?, // Время создания треда
    @SerializedName("metadata") val metadata: Map<String, String>?, // Метаданные треда
    @SerializedName("tool_resources") val toolResources: Map<String, Any>? // Ресурсы инструментов
)
