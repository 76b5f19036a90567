package com.misarel.shoppinglist.ai_data

import e5.b_2

// Response format
data class ResponseFormat(
    @b_2("type") val type: String
)
