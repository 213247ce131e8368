/*
 * Reverses ReportEntityToRetrofit, so reason and description survive a round trip through both
 * mappers unchanged.
 */
package app.report.mapper;

import mobi.dalmetix.app.domain.models.Report;
import mobi.dalmetix.app.libraries.clouddao.retrofit.report.model.ReportRetrofit;

import app.mapping.Mapper;

public class ReportRetrofitToEntity extends Mapper<ReportRetrofit, Report> {
    @Override
    public Report map(ReportRetrofit source) {
        Report entity = new Report();
        entity.reason = source.getReporterAvatarId();
        entity.description = source.getText();
        return entity;
    }
}
