/*
 * Holds the mail address shown on the settings mail screen, possibly null.
 */
package com.norretra.next.presentation.settings.mail

data class MailData(val mail: String?)
