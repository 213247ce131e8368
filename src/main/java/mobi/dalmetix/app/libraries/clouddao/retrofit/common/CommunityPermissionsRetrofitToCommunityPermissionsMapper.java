/*
 * Copies each of the five permission values from the JSON form into a new domain
 * CommunityPermissions. A null input returns null.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.common;

import app.mapping.Mapper;

import mobi.dalmetix.app.domain.models.CommunityPermissions;

/** What an avatar may do in a community, from the API's form to the app's. */
public class CommunityPermissionsRetrofitToCommunityPermissionsMapper extends Mapper<CommunityPermissionsRetrofit, CommunityPermissions> {
    @Override
    public CommunityPermissions map(CommunityPermissionsRetrofit item) {
        // This guard lets callers map an absent permissions object without a null check of their
        // own.
        if (item == null) return null;
        CommunityPermissions permissions = new CommunityPermissions();
        permissions.setLevel(item.getLevel());
        permissions.setRole(item.getRole());
        permissions.setAccessLevel(item.getAccessLevel());
        permissions.setMaxCount(item.getMaxCount());
        permissions.setStatus(item.getStatus());
        return permissions;
    }
}
