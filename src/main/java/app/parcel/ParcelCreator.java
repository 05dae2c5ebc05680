/*
 * Acts as a single Parcelable.Creator for 30 parcelable types, choosing the type from the kind
 * number fixed at construction. newArray and createFromParcel switch on the same numbers 0 to 28
 * with a shared default, so a given creator always produces arrays and instances of one class.
 * Most cases delegate to the type's Parcel-reading constructor; cases 5, 22 and 24 read values
 * themselves, and their read order must match the order in which the objects were written.
 */
package app.parcel;

import android.media.MediaDescription;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.os.ResultReceiver;

import androidx.activity.result.ActivityResult;
import androidx.versionedparcelable.ParcelImpl;

import com.facebook.share.model.AppGroupCreationContent;
import com.facebook.share.model.AppInviteContent;
import com.facebook.share.model.CameraEffectArguments;
import com.facebook.share.model.CameraEffectTextures;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.model.ShareCameraEffectContent;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.ShareMediaContent;
import com.facebook.share.model.ShareMessengerGenericTemplateContent;
import com.facebook.share.model.ShareMessengerGenericTemplateElement;
import com.facebook.share.model.ShareMessengerMediaTemplateContent;
import com.facebook.share.model.ShareMessengerOpenGraphMusicTemplateContent;
import com.facebook.share.model.ShareMessengerURLActionButton;
import com.facebook.share.model.ShareOpenGraphAction;
import com.facebook.share.model.ShareOpenGraphContent;
import com.facebook.share.model.ShareOpenGraphObject;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.model.ShareStoryContent;
import com.facebook.share.model.ShareVideo;
import com.facebook.share.model.ShareVideoContent;

public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Chooses the type built by both methods; it is fixed for the creator's lifetime, so one
     * instance serves exactly one type.
     */
    public final int kind;

    /**
     * The caller supplies the number and no range check is made; unknown values map to
     * ResultReceiver.
     */
    public ParcelCreator(final int type) {
        kind = type;
    }

    @Override
    public final Object[] newArray(final int size) {
        // Each case number must match the case with the same number in createFromParcel, so an
        // array request and an element read agree on the class; for example kind 6 yields
        // ShareHashtag[] here and a ShareHashtag there.
        switch (kind) {
            case 0:
                return new AppGroupCreationContent[size];
            case 1:
                return new AppInviteContent[size];
            case 2:
                return new CameraEffectArguments[size];
            case 3:
                return new CameraEffectTextures[size];
            case 4:
                return new GameRequestContent[size];
            case 5:
                return new ShareCameraEffectContent[size];
            case 6:
                return new ShareHashtag[size];
            case 7:
                return new ShareLinkContent[size];
            case 8:
                return new ShareMediaContent[size];
            case 9:
                return new ShareMessengerGenericTemplateContent[size];
            case 10:
                return new ShareMessengerGenericTemplateElement[size];
            case 11:
                return new ShareMessengerMediaTemplateContent[size];
            case 12:
                return new ShareMessengerOpenGraphMusicTemplateContent[size];
            case 13:
                return new ShareMessengerURLActionButton[size];
            case 14:
                return new ShareOpenGraphAction[size];
            case 15:
                return new ShareOpenGraphContent[size];
            case 16:
                return new ShareOpenGraphObject[size];
            case 17:
                return new SharePhoto[size];
            case 18:
                return new SharePhotoContent[size];
            case 19:
                return new ShareStoryContent[size];
            case 20:
                return new ShareVideo[size];
            case 21:
                return new ShareVideoContent[size];
            case 22:
                return new MediaDescriptionCompat[size];
            case 23:
                return new MediaMetadataCompat[size];
            case 24:
                return new RatingCompat[size];
            case 25:
                return new ParcelableVolumeInfo[size];
            case 26:
                return new PlaybackStateCompat[size];
            case 27:
                return new ActivityResult[size];
            case 28:
                return new ParcelImpl[size];
            // Any kind outside 0 to 28, including negative ones, lands here; the same rule in
            // createFromParcel keeps the pairing intact.
            default:
                return new ResultReceiver[size];
        }
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // Reads start at the parcel's current position and advance it, so each case must consume
        // exactly what the writer produced for that type, or later reads from the same parcel are
        // shifted.
        switch (kind) {
            case 0:
                return new AppGroupCreationContent(parcel);
            case 1:
                return new AppInviteContent(parcel);
            case 2:
                return new CameraEffectArguments(parcel);
            case 3:
                return new CameraEffectTextures(parcel);
            case 4:
                return new GameRequestContent(parcel);
            // The content constructor reads first; the effect id, arguments and textures follow
            // from where it stops, in this order, so the writing side must put them in the same
            // order.
            case 5: {
                ShareCameraEffectContent shareCameraEffectContent = new ShareCameraEffectContent(parcel);
                shareCameraEffectContent.effectId = parcel.readString();
                // Each builder's readFrom consumes its own block, and build() produces the object
                // stored on the content.
                shareCameraEffectContent.arguments = new CameraEffectArguments.Builder().readFrom(parcel).build();
                shareCameraEffectContent.textures = new CameraEffectTextures.Builder().readFrom(parcel).build();
                return shareCameraEffectContent;
            }
            case 6:
                return new ShareHashtag(parcel);
            case 7:
                return new ShareLinkContent(parcel);
            case 8:
                return new ShareMediaContent(parcel);
            case 9:
                return new ShareMessengerGenericTemplateContent(parcel);
            case 10:
                return new ShareMessengerGenericTemplateElement(parcel);
            case 11:
                return new ShareMessengerMediaTemplateContent(parcel);
            case 12:
                return new ShareMessengerOpenGraphMusicTemplateContent(parcel);
            case 13:
                return new ShareMessengerURLActionButton(parcel);
            case 14:
                return new ShareOpenGraphAction(parcel);
            case 15:
                return new ShareOpenGraphContent(parcel);
            case 16:
                return new ShareOpenGraphObject(parcel);
            case 17:
                return new SharePhoto(parcel);
            case 18:
                return new SharePhotoContent(parcel);
            case 19:
                return new ShareStoryContent(parcel);
            case 20:
                return new ShareVideo(parcel);
            case 21:
                return new ShareVideoContent(parcel);
            case 22:
                // A platform MediaDescription is read with its own CREATOR and then converted to
                // the compat type, so the parcel layout here is the platform one.
                return MediaDescriptionCompat.fromMediaDescription(MediaDescription.CREATOR.createFromParcel(parcel));
            case 23:
                return new MediaMetadataCompat(parcel);
            case 24:
                // The style int is read before the rating float; swapping the two reads would
                // reinterpret each value's bits as the other type. A parcel written as style 1
                // then rating 1.0 yields RatingCompat(1, 1.0f).
                int ratingStyle = parcel.readInt();
                float rating = parcel.readFloat();
                return new RatingCompat(ratingStyle, rating);
            case 25:
                return new ParcelableVolumeInfo(parcel);
            case 26:
                return new PlaybackStateCompat(parcel);
            case 27:
                return new ActivityResult(parcel);
            case 28:
                return new ParcelImpl(parcel);
            // Kinds outside 0 to 28 build a ResultReceiver, matching newArray.
            default:
                return new ResultReceiver(parcel);
        }
    }
}
