/*
 * Builds the network post record sent to the server from a domain Post. It copies creator,
 * community, category, ids, text, styling and address tag, and maps location and contact info
 * through the injected mappers. Media and section get special handling at the end.
 */
package app.post.mapper;

import androidx.annotation.NonNull;

import app.mapping.Mapper;

import mobi.dalmetix.app.domain.models.ContactInfo;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Post;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.ContactInfoRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.LocationRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.post.model.PostRetrofit;

public class PostToRetrofitMapper extends Mapper<Post, PostRetrofit> {

  public final Mapper<Location, LocationRetrofit> locationMapper;
  public final Mapper<ContactInfo, ContactInfoRetrofit> contactInfoMapper;

  public PostToRetrofitMapper(@NonNull Mapper<Location, LocationRetrofit> locationMapper,
      Mapper<ContactInfo, ContactInfoRetrofit> contactInfoMapper) {
    this.locationMapper = locationMapper;
    this.contactInfoMapper = contactInfoMapper;
  }

  @Override
  public PostRetrofit map(Post domainModel) {
    PostRetrofit request = new PostRetrofit();
    request.setUserId(domainModel.getCreatorUserId());
    request.setCommunityId(domainModel.getCommunityId());
    request.setCategory(domainModel.getCategory());
    request.setId(domainModel.getId());
    request.setEntityId(domainModel.getEntityId());
    // getEntity must be non-null, since its value string is what is sent.
    request.setEntity(domainModel.getEntity().value);
    request.setName(domainModel.getCreatorName());
    request.setCreatorCategory(domainModel.getCreatorCategory());
    request.setMediaType(domainModel.getPostType());
    request.setText(domainModel.getMessage());
    request.setLocation(locationMapper.map(domainModel.getLocation()));
    request.setContactInfoRetrofit(contactInfoMapper.map(domainModel.getContactInfo()));
    request.setBackground(domainModel.getBackgroundColor());
    request.setTextStyle(domainModel.getTextStyle());
    request.setLocationTag(domainModel.getAddressTag());
    request.setCommunity(domainModel.getCommunity());

    // Only the first media item's uploaded URL is sent, and its presence replaces the media type
    // taken from getPostType with "image". With no media, mediaId stays unset and the earlier
    // media type is kept.
    if (domainModel.getMediaList().size() > 0) {
      request.setMediaId(domainModel.getMediaList().get(0).uploadedUrl);
      request.setMediaType("image");
    }
    // by section ordinal: the first section is a story, the second a promotion
    switch (domainModel.getSection().ordinal()) {
      case 0:
        request.setType("story");
        break;
      case 1:
        request.setType("promotion");
        break;
    }

    return request;
  }
}
