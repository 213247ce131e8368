package app.data.dao;

import mobi.dalmetix.app.domain.models.Post;

/**
 * Post store
 */
public abstract class PostStore implements EntityDao<Post> {
}
