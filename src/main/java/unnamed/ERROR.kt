package unnamed

/**
 * # Error Log Level
 */
object ERROR: LogLevel()
