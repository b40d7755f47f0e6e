package unnamed

/**
 * # Debug Log Level
 */
object DEBUG: LogLevel()
