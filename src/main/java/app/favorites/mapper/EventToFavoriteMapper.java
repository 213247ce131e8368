/*
 * Builds a Favorite from an Event by copying name and id and tagging it with the event entity and
 * tab type id; mapAll only adds a not-null check to the base list mapping.
 */
package app.favorites.mapper;

import d.a.a.f.mapper.Mapper;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import mobi.dalmetix.app.domain.models.Event;
import mobi.dalmetix.app.domain.models.Favorite;
import mobi.dalmetix.app.domain.models.Tab;

public final class EventToFavoriteMapper extends Mapper {

    @Override public Object map(Object o) {
        Event event = (Event) o;
        Favorite result = new Favorite();

        // A null event throws a NullPointerException here, before any field is read.
        if (event == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        result.name = event.name;
        result.id = event.id;
        result.entity = mobi.dalmetix.app.domain.models.Entity.EVENT;
        result.typeId = Tab.EVENT.typeId;
        result.subCategory = "";

        return result;
    }

    @Override public List mapAll(List fromList) {
        List<Favorite> favorites = super.mapAll(fromList);
        Intrinsics.checkExpressionValueIsNotNull(favorites, "super.map(fromList)");
        return favorites;
    }

}
