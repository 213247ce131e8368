/*
 * Turns a wire avatar tag into its tag text as a new String; a null tag makes the String
 * constructor throw NullPointerException.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.avatartag.mapper;

import app.mapping.Mapper;

import mobi.dalmetix.app.libraries.clouddao.retrofit.avatartag.model.AvatarTagRetrofit;

public class AvatarTagMapper extends Mapper<AvatarTagRetrofit, String> {
    public AvatarTagMapper() {
    }

    @Override
    public String map(AvatarTagRetrofit input) {
        return new String(input.getTag());
    }
}
