// Stand-in for io.imqa.mpm.IMQAMpmAgent (IMQA performance-monitoring SDK). Not the real SDK:
// it keeps the configuration it is given and sends nothing anywhere.
package io.imqa.mpm;

import android.content.Context;

import io.imqa.core.IMQAOption;

public class IMQAMpmAgent {

    private static final IMQAMpmAgent INSTANCE = new IMQAMpmAgent();

    private IMQAOption option;
    private Context context;
    private String buildKind;
    private String projectKey;
    private boolean initialized;

    public static IMQAMpmAgent getInstance() {
        return INSTANCE;
    }

    public IMQAMpmAgent setOption(IMQAOption option) {
        this.option = option;
        return this;
    }

    public IMQAMpmAgent setContext(Context context, String buildKind) {
        this.context = context;
        this.buildKind = buildKind;
        return this;
    }

    public IMQAMpmAgent setProjectKey(String projectKey) {
        this.projectKey = projectKey;
        return this;
    }

    public void init() {
        initialized = context != null && projectKey != null;
    }
}
