/*
 * Contract for sending a report request and forwarding collected log text to a collector.
 */
package reporting.service;

import reporting.model.ReportRequest;
import reporting.model.ReportResult;

import org.json.JSONException;

public interface ReportService {
    ReportResult report(ReportRequest reportReqestPackage) throws InterruptedException;

    boolean logCollect(String logStrings) throws JSONException;
}
