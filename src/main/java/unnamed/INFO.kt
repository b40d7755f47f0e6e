package unnamed

/**
 * # Info Log Level
 */
object INFO: LogLevel()
