package unnamed

/**
 * # Verbose Log Level
 * Even more verbose
 */
object VERBOSE: LogLevel()
