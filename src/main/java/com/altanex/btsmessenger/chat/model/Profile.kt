package com.altanex.btsmessenger.chat.model

/** A member of the group: [image] is the drawable shown beside the name. */
data class Profile(val name: String, val function: String, val image: Int)
