/*
 * Holds an error's code and message, and either may be null.
 */
package com.misarel.shoppinglist.ai_data

data class LastError(
    val code: String?,
    val message: String?
)
