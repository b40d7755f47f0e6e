package unnamed

/**
 * # Log Level
 * Each level is an object; its simple class name is what the log shows.
 */
sealed class LogLevel {
    /**
     * Each level is a singleton object, so DEBUG.toString() gives "DEBUG". Renaming an object
     * changes the logged text.
     */
    override fun toString(): String = javaClass.simpleName
}
