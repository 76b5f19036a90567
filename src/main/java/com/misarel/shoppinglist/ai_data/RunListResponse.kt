package com.misarel.shoppinglist.ai_data

import e5.b_2

/**
 * Maps no paging fields, unlike MessageListResponse; only the object type and runs.
 */
data class RunListResponse(
    @b_2("object") val objectType: String,
    @b_2("data") val runs: List<RunResponse>
)
