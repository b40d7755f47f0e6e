/*
 * Global holder for the Picasso instance that member injection fills in.
 */
package com.norretra.next.environment

import com.squareup.picasso.Picasso

import javax.inject.Inject

object ImageLoader {
    @Inject lateinit var loader:  Picasso
}
