package app.assistant

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

/** Gson type of the AI "output" list. */
class JsonElementListType : TypeToken<List<JsonElement>>()
