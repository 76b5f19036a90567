package com.misarel.shoppinglist.ai_data

import e5.b_2

// Tool for function calling
data class FunctionTool(
    @b_2("type") val type: String,
    @b_2("function") val function: FunctionCall?
)
