/* Stands in for the maker's servicedaemon ChannelInfo (not served anywhere): a notification channel's id, name and description. */
package com.garvador.servicedaemon.notify

data class ChannelInfo(val id: String, val name: CharSequence, val description: String)
