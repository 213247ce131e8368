/*
 * Maps a domain Report to the request model, copying only two fields: reason goes into the
 * reporter avatar id and description into the text.
 */
package app.report.mapper;

import app.mapping.Mapper;

import mobi.dalmetix.app.domain.models.Report;
import mobi.dalmetix.app.libraries.clouddao.retrofit.report.model.ReportRetrofit;

public class ReportEntityToRetrofit extends Mapper<Report, ReportRetrofit> {
    @Override
    public ReportRetrofit map(Report source) {
        ReportRetrofit entity = new ReportRetrofit();
        entity.setReporterAvatarId(source.reason);
        entity.setText(source.description);
        return entity;
    }
}
