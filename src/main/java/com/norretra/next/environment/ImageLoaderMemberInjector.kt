/*
 * Sets ImageLoader.loader from the scope's Picasso binding and ignores the passed instance, since
 * ImageLoader is a single object.
 */
package com.norretra.next.environment

import com.squareup.picasso.Picasso

import toothpick.MemberInjector
import toothpick.Scope

class `ImageLoader$$MemberInjector` : MemberInjector<ImageLoader> {
  override fun inject(loader: ImageLoader?, scope: Scope?) {
    ImageLoader.loader = scope!!.getInstance(Picasso::class.java)
  }
}
