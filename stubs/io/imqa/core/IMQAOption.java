// Stand-in for io.imqa.core.IMQAOption (IMQA performance-monitoring SDK). Not the real SDK:
// it only holds the options the app sets; nothing is collected or sent.
package io.imqa.core;

public class IMQAOption {

    private boolean buildType;
    private String serverUrl;
    private String crashServerUrl;
    private int dumpInterval;
    private int fileInterval;
    private boolean httpTracing;
    private boolean keepFileAtUploadFail;
    private boolean uploadPeriod;
    private boolean webViewHttp;

    public void setBuildType(boolean buildType) {
        this.buildType = buildType;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public void setCrashServerUrl(String crashServerUrl) {
        this.crashServerUrl = crashServerUrl;
    }

    public void setDumpInterval(int dumpInterval) {
        this.dumpInterval = dumpInterval;
    }

    public void setFileInterval(int fileInterval) {
        this.fileInterval = fileInterval;
    }

    public void setHttpTracing(boolean httpTracing) {
        this.httpTracing = httpTracing;
    }

    public void setKeepFileAtUploadFail(boolean keepFileAtUploadFail) {
        this.keepFileAtUploadFail = keepFileAtUploadFail;
    }

    public void setUploadPeriod(boolean uploadPeriod) {
        this.uploadPeriod = uploadPeriod;
    }

    public void setWebViewHttp(boolean webViewHttp) {
        this.webViewHttp = webViewHttp;
    }
}
