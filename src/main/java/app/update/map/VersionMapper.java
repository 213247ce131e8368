package app.update.map;

import app.mapping.Mapper;

import mobi.dalmetix.app.domain.models.Version;
import mobi.dalmetix.app.libraries.clouddao.retrofit.appupdate.model.VersionRetrofit;

public class VersionMapper extends Mapper {

    @Override
    public Object map(Object object) {
        VersionRetrofit versionRetrofit = (VersionRetrofit) object;
        // The Version is built from the id first; its name and code are then copied onto it.
        Version version = new Version(versionRetrofit.getId());
        version.versionName = versionRetrofit.getVersion();
        version.versionCode = versionRetrofit.getVersionCode();
        versionRetrofit.getFeatures();
        versionRetrofit.getLatest();
        return version;
    }
}
