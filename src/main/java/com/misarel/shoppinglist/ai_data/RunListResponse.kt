/*
 * Wraps a list of runs, which Gson reads from the JSON object and data keys.
 */
package com.misarel.shoppinglist.ai_data

import com.google.gson.annotations.SerializedName

data class RunListResponse(
    @SerializedName("object") val objectType: String,
    @SerializedName("data") val runs: List<RunResponse>
)
