/*
 * Screen state, where actionButton stays Empty unless the screen argument supplies a button.
 */
package com.norretra.next.presentation.common.attemptserror

import com.norretra.next.framework.data.Resource
import com.norretra.next.presentation.common.successerror.ActionBtn

data class AttemptsErrorViewState(var actionButton: Resource<ActionBtn> = Resource.Empty)
