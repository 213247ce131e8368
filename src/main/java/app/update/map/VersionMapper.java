package app.update.map;

import app.mapping.Mapper;

import mobi.dalmetix.app.domain.models.Version;
import mobi.dalmetix.app.libraries.clouddao.retrofit.appupdate.model.VersionRetrofit;

public class VersionMapper extends Mapper {

    @Override
    public Object map(Object object) {
        VersionRetrofit versionRetrofit = (VersionRetrofit) object;
        // The Version is built from the id first; only versionCode is then copied onto it.
        Version version = new Version(versionRetrofit.getId());
        versionRetrofit.getVersion();
        version.versionCode = versionRetrofit.getVersionCode();
        versionRetrofit.getFeatures();
        versionRetrofit.getLatest();
        return version;
    }
}
