/*
 * Lazily created singleton that adapts ReportRequest objects to the DataReporter obtained from
 * ReportProvider and converts the replies back.
 */
package reporting.service;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

import reporting.DataReporter;
import reporting.ReportProvider;
import reporting.model.ReportConverter;
import reporting.model.ReportRequest;
import reporting.model.ReportResult;

import org.json.JSONException;

public class ReportServiceImpl implements ReportService {

    /**
     * Both are set together on the first call with a non-null context; later calls return the same
     * instance and ignore their arguments.
     */
    public static ReportService myImpl;
    public static DataReporter delegate;

    public static ReportService getInstance(Context context,String oSversionDatas) {

        if (context == null) {
            return null;
        }
        if (myImpl == null) {
            delegate = ReportProvider.getService(context,oSversionDatas);
            myImpl = new ReportServiceImpl();
        }
        return myImpl;
    }

    @Override
    public ReportResult report(ReportRequest reportRequestPackage) throws InterruptedException {
        DataReportRequest dataReportRequest = ReportConverter.toDataReportRequest(reportRequestPackage);
        // Relies on getInstance having run, since delegate is assigned only there.
        return ReportConverter.toReportResult(delegate.reportData(dataReportRequest));
    }

    @Override
    public boolean logCollect(String logStrings) throws JSONException {
        return delegate.logCollect(logStrings);
    }

}
