/*
 * Wraps an Android color int so it can be stored as a string with kotlinx.serialization. The
 * nested serializer writes the color through ColorUtil.colorToString and reads it back with
 * Color.parseColor. Equality and hashing depend only on the color int.
 */
package com.fentavio.storyly.data

import android.graphics.Color
import com.fentavio.storyly.util.ColorUtil
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = ColorWrapper.ColorWrapperSerializer::class)
internal class ColorWrapper(val color: Int) {

    companion object {
        /**
         * One shared serializer and a STRING primitive descriptor, which the serializer reuses.
         */
        val serializer = ColorWrapperSerializer()
        val descriptor = PrimitiveSerialDescriptor("ColorWrapper", PrimitiveKind.STRING)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColorWrapper) return false

        if (color != other.color) return false

        return true
    }

    /**
     * Returning the raw int keeps the hash consistent with equals, which compares only color.
     */
    override fun hashCode(): Int {
        return color
    }

    override fun toString(): String {
        return "ColorWrapper(color=$color)"
    }

    class ColorWrapperSerializer() : KSerializer<ColorWrapper> {
        override val descriptor: SerialDescriptor = ColorWrapper.descriptor
        override fun deserialize(decoder: Decoder): ColorWrapper {
            val string = decoder.decodeString()
            // Color.parseColor throws IllegalArgumentException on unrecognized strings, so
            // malformed input fails deserialization.
            return ColorWrapper(Color.parseColor(string))
        }

        override fun serialize(encoder: Encoder, value: ColorWrapper) {
            encoder.encodeString(ColorUtil.colorToString(value.color))
        }
    }
}
