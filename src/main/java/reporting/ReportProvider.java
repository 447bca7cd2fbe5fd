/*
 * Static entry points returning shared reporter instances; a null context yields null instead of
 * an instance.
 */
package reporting;

import android.content.Context;

import reporting.service.ReportService;
import reporting.service.ReportServiceImpl;

public class ReportProvider {

    public static DataReporter getService(Context context,String osVersionCode) {
        if (context == null) {
            return null;
        }
        DataReporter instance = DataReporterImpl.getInstance(context,osVersionCode);
        return instance;
    }

    public static ReportService getServiceImpl(Context context,String osVersionCode) {
        if (context == null) {
            return null;
        }
        return ReportServiceImpl.getInstance(context,osVersionCode);
    }

    /**
     * No user id is available here, so callers always get null.
     */
    public static String getUserId() {
        return null;
    }
}
