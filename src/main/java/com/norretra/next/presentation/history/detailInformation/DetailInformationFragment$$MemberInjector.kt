/*
 * Fills the fragment's emailValidator field by asking the given scope for an EmailValidator; the
 * factory runs this right after constructing the fragment.
 */
package com.norretra.next.presentation.history.detailInformation

import com.norretra.next.environment.EmailValidator

import toothpick.MemberInjector
import toothpick.Scope

@Suppress("unused")
class `DetailInformationFragment$$MemberInjector` : MemberInjector<DetailInformationFragment> {

  override fun inject(target: DetailInformationFragment, scope: Scope) {
    target.emailValidator = scope.getInstance(EmailValidator::class.java)
  }

}
