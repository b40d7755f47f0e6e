package unnamed

/**
 * # Marks
 * Marks to help in querying logs
 */
sealed class Mark {

    /**
     * # Event Mark
     * Event related actions
     */
    object EVNS: Mark()

    /**
     * # Event Mark
     * Event related actions
     */
    object EVNA: Mark()

    /**
     * # Accessibility Think Service related
     */
    object NAVT: Mark()

    /**
     * # Accessibility Think Service related
     */
    object NAVL: Mark()

    /**
     * # Setup Service Business Logic
     */
    object SRVB: Mark()

    /**
     * # Setup Service Technical related
     */
    object SRVT: Mark()

    /**
     * # User created actions
     */
    object UACT: Mark()

    /**
     * # Unknown Mark
     *
     * Use only to log random stuff
     */
    object UKNW: Mark()
}
