package mobi.dalmetix.app.libraries.clouddao.retrofit.avatarcategory.api;

/** Avatar category endpoints; AvatarCategoryRepository builds it but calls none yet. */
public interface AvatarCategoryApi {
}
