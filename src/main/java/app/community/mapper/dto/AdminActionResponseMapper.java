/*
 * Turns an admin-action response from the network layer into the domain AdminActionResponse,
 * carrying over only the error message text; a null source fails at once with a
 * NullPointerException raised by the Kotlin null check.
 */
package app.community.mapper.dto;

import kotlin.jvm.internal.Intrinsics;
import app.mapping.Mapper;
import mobi.dalmetix.app.domain.models.AdminActionResponse;
import mobi.dalmetix.app.libraries.clouddao.retrofit.community.model.AdminActionResponseRetrofit;

public final class AdminActionResponseMapper extends Mapper {

    @Override
    public Object map(final Object source) {
        final AdminActionResponseRetrofit adminActionResponseRetrofit = (AdminActionResponseRetrofit) source;
        if (adminActionResponseRetrofit == null) {
            Intrinsics.checkNotNullParameter(adminActionResponseRetrofit, "adminActionResponseRetrofit");
            throw null;
        }
        final AdminActionResponse adminActionResponse = new AdminActionResponse();

        //noinspection ResultOfMethodCallIgnored
        adminActionResponseRetrofit.getErrorCode();

        // The source's error message becomes the result's message, and no other source field is
        // written to the result.
        adminActionResponse.setMessage(adminActionResponseRetrofit.getErrorMessage());

        //noinspection ResultOfMethodCallIgnored
        adminActionResponseRetrofit.getStatus();

        return adminActionResponse;
    }
}
