package com.peldelia.data.remote.request

import e9.c_2

/**
 * The image is one String plus a name; both can be reassigned.
 */
data class UploadPhotoRequest(@field:c_2("ImageEncoded") var imageEncoded: String, @field:c_2("ImageName") var imageName: String)
