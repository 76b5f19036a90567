/*
 * Passes an AI function call, together with a newly created item for the fragment's list, to the
 * assistant's handler.
 */
package app.fragments

import android.content.Context
import app.assistant.AiResponseHandler
import com.misarel.shoppinglist.ai_data.FunctionCall
import com.misarel.shoppinglist.db.ItemEntity

suspend fun AddFunctionCallItemCoroutine(
    context: Context,
    fragment: ItemListFragment,
    functionCall: FunctionCall
): Pair<Boolean, String> {
    // Throws NullPointerException if the fragment has no list.
    return AiResponseHandler.handleFunctionCall(
        ItemEntity.createItem(fragment.list?.id!!, ""),
        functionCall,
        context
    )
}
