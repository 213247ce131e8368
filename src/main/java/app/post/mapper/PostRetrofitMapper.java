/*
 * Builds a domain Post from a network post record. The section is picked by matching the record's
 * type, and location and contact info go through the injected mappers. A creator picture or media
 * id produces Media objects whose base URL comes from the injected MediaUtil. Nullable text style
 * and like status get defaults. The input record is changed too: a null media id is replaced with
 * an empty string.
 */
package app.post.mapper;

import androidx.annotation.NonNull;

import app.mapping.Mapper;
import app.core.client.domain.contract.media.MediaUtil;

import mobi.dalmetix.app.domain.models.ContactInfo;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Media;
import mobi.dalmetix.app.domain.models.Post;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.ContactInfoRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.LocationRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.post.model.PostRetrofit;

public class PostRetrofitMapper extends Mapper<PostRetrofit, Post> {

  public final Mapper<LocationRetrofit, Location> locationMapper;
  public final Mapper<ContactInfoRetrofit, ContactInfo> contactInfoMapper;
  public final MediaUtil mediaUrlResolver;

  public PostRetrofitMapper(@NonNull Mapper<LocationRetrofit, Location> locationMapper,
      @NonNull Mapper<ContactInfoRetrofit, ContactInfo> contactInfoMapper,
      @NonNull MediaUtil mediaUrlResolver) {
    this.locationMapper = locationMapper;
    this.contactInfoMapper = contactInfoMapper;
    this.mediaUrlResolver = mediaUrlResolver;
  }

  @Override
  public Post map(PostRetrofit postRetrofit) {
    // the section whose value equals the type, SPOTLIGHT when none does
    String type = postRetrofit.getType();
    Post.Section section = Post.Section.SPOTLIGHT;
    // A null or empty type keeps SPOTLIGHT without scanning the sections.
    if (type != null && type.length() > 0) {
      for (Post.Section candidate : Post.Section.values()) {
        if (type.equals(candidate.value)) {
          section = candidate;
          break;
        }
      }
    }
    Post post = new Post(postRetrofit.getMediaType(), section,
        Post.Entity.Companion.fromValue(postRetrofit.getEntity()));
    post.setCreatorUserId(postRetrofit.getUserId());
    post.setCommunityId(postRetrofit.getCommunityId());
    post.setCategory(postRetrofit.getCategory());
    post.setId(postRetrofit.getId());
    post.setEntityId(postRetrofit.getEntityId());
    post.setCreatorName(postRetrofit.getName());
    post.setCreatorCategory(postRetrofit.getCreatorCategory());
    post.setMessage(postRetrofit.getText());
    post.setStartDate(postRetrofit.getStartDate());
    post.setEndDate(postRetrofit.getEndDate());
    post.setLocation(locationMapper.map(postRetrofit.getLocation()));
    post.setContactInfo(contactInfoMapper.map(postRetrofit.getContactInfoRetrofit()));
    post.setTextStyle(postRetrofit.getTextStyle());
    post.setBackgroundColor(postRetrofit.getBackground());
    post.setAddressTag(postRetrofit.getLocationTag());

    //creatorPic
    if (postRetrofit.getDefaultPic() != null && postRetrofit.getDefaultPic().length() > 0) {
      // The content type is fixed before resolve is called, so the resolver sees uploadedUrl and
      // contentType but not ownerType, which is set afterwards.
      Media creatorPic = new Media();
      creatorPic.uploadedUrl = postRetrofit.getDefaultPic();
      creatorPic.contentType = "image/jpg";
      creatorPic.baseUrl = mediaUrlResolver.resolve(creatorPic);
      // Entity "avatar" gives AVATAR, "cause" gives CAUSE, and any other entity gives EVENT;
      // getEntity must be non-null here, or equals throws a NullPointerException.
      creatorPic.ownerType = postRetrofit.getEntity().equals("avatar") ? Media.MediaOf.AVATAR
          : Media.MediaOf.EVENT;
      if (postRetrofit.getEntity().equals("cause")) {
        creatorPic.ownerType = Media.MediaOf.CAUSE;
      }
      post.setCreatorPic(creatorPic);
    }
    // A null media id becomes "" and a non-null one is written back unchanged, so setMediaId below
    // never receives null.
    if (postRetrofit.getMediaId() != null) {
      String img = postRetrofit.getMediaId();
      postRetrofit.setMediaId(img);
    } else {
      postRetrofit.setMediaId("");
    }
    post.setMediaId(postRetrofit.getMediaId());

    // Only a non-empty media id yields a POST-owned Media; its userId and contentType are set
    // before baseUrl is resolved.
    if (postRetrofit.getMediaId() != null && postRetrofit.getMediaId().length() > 0) {
      Media media = new Media();
      media.userId = postRetrofit.getUserId();
      media.uploadedUrl = postRetrofit.getMediaId();
      media.contentType = postRetrofit.getMediaType();
      media.baseUrl = mediaUrlResolver.resolve(media);
      media.ownerType = Media.MediaOf.POST;
      post.addMedia(media);
    }
    // These later setters decide the final values: textStyle becomes 0 when the record's is null,
    // overriding the earlier call.
    post.setBackgroundColor(postRetrofit.getBackground());
    post.setTextStyle(postRetrofit.getTextStyle() != null ? postRetrofit.getTextStyle() : 0);
    post.setViews(postRetrofit.getViews());
    post.setLikes(postRetrofit.getLikes());
    // A null like status counts as not liked.
    post.setLikeStatus(postRetrofit.getLikeStatus() != null ? postRetrofit.getLikeStatus() : false);
    post.setComments(postRetrofit.getNoOfComments());
    post.setShareId(postRetrofit.getShareId());
    // Communities are appended to the post's existing list rather than replacing it, and a null
    // list adds nothing.
    if (postRetrofit.getCommunities() != null) {
      post.getCommunities().addAll(postRetrofit.getCommunities());
    }
    return post;
  }
}
