/*
 * Holds a video's URL, label and image URL in private non-null fields; toString prints all three.
 */
package com.ixdaro.ecommerce.product.response.glammstudio

data class VideoData(
        private var videoUrl : String,
        private var label: String,
        private var imageUrl: String
){
        override fun toString(): String {
                return "VideoData(murl=$videoUrl, label=$label, imageUrl=$imageUrl)"
        }
}
