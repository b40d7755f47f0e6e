/*
 * Holds the main screen state: downloaded response bodies paired with strings, starting empty, and
 * two counts that start as loading.
 */
package com.norretra.next.presentation.mainscreen

import com.norretra.next.framework.data.Resource
import okhttp3.ResponseBody

data class BottomNavigationHostViewState(
        val file: Resource<List<Pair<ResponseBody, String>>> = Resource.Empty,
        val counter: Resource<Int> = Resource.Loading,
        val notificationsCount: Resource<Int> = Resource.Loading
)
