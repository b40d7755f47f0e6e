package unnamed

/**
 * # Warning Log Level
 */
object WARN: LogLevel()
