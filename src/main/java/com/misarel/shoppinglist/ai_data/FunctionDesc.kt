/*
 * Names a callable function, with an optional description, a parameters map and a strict flag that
 * defaults to false.
 */
package com.misarel.shoppinglist.ai_data

data class FunctionDesc(
    val name: String,
    val description: String? = null,
    val parameters: Map<String, Any?>? = null,
    val strict: Boolean? = false
)
