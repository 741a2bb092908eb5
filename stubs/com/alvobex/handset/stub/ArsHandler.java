// Stand-in for the Smart ARS site server (plain-HTTP part, path prefix /ars/): site info and version XML per
// site code, device registration reports, session keys. The HTTPS and socket parts live in ArsServer.
package com.alvobex.handset.stub;

final class ArsHandler {
    private final StubState st;

    ArsHandler(StubState st) {
        this.st = st;
    }

    void register(StubServer.Router r) {
        r.prefix(StubServer.ARS_PREFIX, this::dispatch);
    }

    private Object dispatch(StubRequest r) throws Exception {
        return ArsServer.answerHttp(st, r, r.path.substring(StubServer.ARS_PREFIX.length() - 1));
    }
}
