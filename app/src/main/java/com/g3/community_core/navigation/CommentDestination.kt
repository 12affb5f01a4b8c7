/*
 * Packs what a comment screen needs into a Parcel and rebuilds it: parent entity id and type,
 * optional comment and post payloads, an optional interactor and the topic name. The writer and
 * the CREATOR walk the same sequence, but each field uses its own encoding, so changing how one is
 * written means changing the matching read.
 */
package com.g3.community_core.navigation

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.g3.community_core.data.model.comment.CommentResponse
import com.g3.community_core.data.model.entity.EntityType
import com.g3.community_core.data.model.post.PostResponse
import com.g3.community_core.navigation.interactor.PostDetailInteractor

data class CommentDestination(
    val parentEntityID: String?,
    val parentEntityType: EntityType,
    val commentData: CommentResponse?,
    val postDetailInteractor: PostDetailInteractor?,
    val topicName: String,
    val postResponse: PostResponse?
) : NavigationDestination() {



    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CommentDestination> {
            override fun createFromParcel(parcel: Parcel): CommentDestination {
                // The nullable payloads each start with a 0/1 flag; topicName uses !! because
                // writeToParcel always stores the non-null topicName at that position.
                return CommentDestination(
                    parcel.readString(),
                    parcelableCreator<EntityType>().createFromParcel(parcel),
                    commentData = parcel.readInt().let { if (it == 0) null else parcelableCreator<CommentResponse>().createFromParcel(parcel) },
                    postDetailInteractor = parcel.readParcelable(CommentDestination::class.java.classLoader),
                    topicName = parcel.readString()!!,
                    postResponse = parcel.readInt().let { if (it == 0) null else parcelableCreator<PostResponse>().createFromParcel(parcel) }
                )
            }

            override fun newArray(size: Int): Array<CommentDestination?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parentEntityID)
        // EntityType writes itself with no presence flag, since the field is non-null; the reader
        // rebuilds it through parcelableCreator, which looks up EntityType's CREATOR.
        parentEntityType.writeToParcel(parcel, flags)
        parcel.writeInt(commentData?.let { 1 } ?: 0)
        commentData?.writeToParcel(parcel, flags)
        // writeParcelable records the class name along with the data, or a null marker, which is
        // why the reader passes a class loader instead of checking a presence flag.
        parcel.writeParcelable(postDetailInteractor, flags)
        parcel.writeString(topicName)
        parcel.writeInt(postResponse?.let { 1 } ?: 0)
        postResponse?.writeToParcel(parcel, flags)
    }
}
