/*
 * Carries an image as an encoded string plus its name, keyed ImageEncoded and ImageName.
 */
package com.peldelia.data.remote.request

import com.google.gson.annotations.SerializedName

data class UploadPhotoRequest(@field:SerializedName("ImageEncoded") var imageEncoded: String, @field:SerializedName("ImageName") var imageName: String)
