/*
 * Last map step of image downloading. It logs completion for the request id and turns the list of
 * completed download reports into a list of the files they wrote.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.common.network.DownloadReport;
import com.renvivel.common.utility.Log;
import com.renvivel.thirdparty.com.google.common.collect.Lists;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class FileListMapper implements Function {

    private final int requestId;

    private FileListMapper(int requestId) {
        this.requestId = requestId;
    }

    public static Function create(int requestId) {
        return new FileListMapper(requestId);
    }

    @Override
    public Object apply(Object o) throws Exception {
        Log.d("DownloadImageHelper", "[#" + requestId + "] #getDownloadImageObservable(); done");
        // Lists.transform returns a lazy view, so getFile runs on each element access rather than
        // once. The list keeps the order of the reports.
        return Lists.transform((List<DownloadReport.CompleteReport>) o, CompleteReportFileFunction.getInstance());
    }

}
