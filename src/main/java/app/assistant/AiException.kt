package app.assistant

/** A failed AI request, with a message fit to log or show. */
class AiException(message: String) : Exception(message)
