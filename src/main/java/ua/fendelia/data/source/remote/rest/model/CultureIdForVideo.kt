/*
 * Holds a nullable culture id that Gson reads and writes under the key culture_id.
 */
package ua.fendelia.data.source.remote.rest.model

import com.google.gson.annotations.SerializedName

data class CultureIdForVideo(@SerializedName("culture_id") val cultureId: Int?)
