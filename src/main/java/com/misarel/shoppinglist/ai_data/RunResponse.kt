package com.misarel.shoppinglist.ai_data

import com.google.gson.annotations.SerializedName

/** An assistant run: its id, status, the action it waits on and its last error. */
data class RunResponse(
    @SerializedName("id") val id: String,
    @SerializedName("object") val objectType: String?,
    @SerializedName("thread_id") val threadId: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("required_action") val requiredAction: RequiredAction?,
    @SerializedName("last_error") val lastError: LastError?
)
