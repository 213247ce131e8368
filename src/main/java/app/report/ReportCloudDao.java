/*
 * Cloud data access for reports. It holds a Retrofit-generated ReportApi plus one converter in
 * each direction between ReportRetrofit and the domain Report. Both repository operations throw
 * RuntimeException on every call, so callers get an exception instead of an Observable.
 */
package app.report;

import androidx.annotation.NonNull;

import app.data.cloud.ReportRepository;

import app.mapping.Mapper;

import retrofit2.Retrofit;

import mobi.dalmetix.app.domain.models.Report;
import mobi.dalmetix.app.libraries.clouddao.retrofit.report.api.ReportApi;
import mobi.dalmetix.app.libraries.clouddao.retrofit.report.model.ReportRetrofit;

public class ReportCloudDao extends ReportRepository {
    public final ReportApi api;
    public final Mapper<ReportRetrofit, Report> fromRetrofit;
    public final Mapper<Report, ReportRetrofit> toRetrofit;

    public ReportCloudDao(
            @NonNull Retrofit retrofit,
            @NonNull Mapper<ReportRetrofit, Report> fromRetrofit,
            @NonNull Mapper<Report, ReportRetrofit> toRetrofit
    ) {
        // The API proxy is created once, in the constructor, and is shared by every call on this
        // DAO.
        api = retrofit.create(ReportApi.class);
        this.fromRetrofit = fromRetrofit;
        this.toRetrofit = toRetrofit;
    }

    @Override
    public rx.Observable getById(@NonNull Report entity) {
        throw new RuntimeException("Not implemented!");
    }

    @Override
    public rx.Observable add(@NonNull Report entity) {
        throw new RuntimeException("Not implemented!");
    }
}
