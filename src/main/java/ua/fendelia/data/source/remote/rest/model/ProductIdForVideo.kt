/*
 * Holds a product id that Gson reads and writes under the key product_id.
 */
package ua.fendelia.data.source.remote.rest.model

import com.google.gson.annotations.SerializedName

data class ProductIdForVideo(@SerializedName("product_id") val productId: Int)
