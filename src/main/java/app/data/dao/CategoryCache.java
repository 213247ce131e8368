/*
 * Applies the EntityDao local-store contract to Category and declares no extra queries.
 */
package app.data.dao;

import mobi.dalmetix.app.domain.models.Category;

public abstract class CategoryCache implements EntityDao<Category> {
}
