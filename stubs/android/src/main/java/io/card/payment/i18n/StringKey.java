// Stand-in for card.io (io.card.payment, the modified fork the app builds on; no camera here): keys of the messages the app shows.
package io.card.payment.i18n;

public enum StringKey { ERROR_CAMERA_UNEXPECTED_FAIL, ERROR_NO_DEVICE_SUPPORT, ERROR_CAMERA_CONNECT_FAIL }
