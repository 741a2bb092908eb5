// Stand-in for the analytics tracker server the in-app tracker posts to (path prefix /tracker/: collect,
// applist): keeps every hit so a test can see what was sent; 400 when the body is not JSON.
package com.alvobex.handset.stub;

final class TrackerHandler {
    private final StubState st;

    TrackerHandler(StubState st) {
        this.st = st;
    }

    void register(StubServer.Router r) {
        r.prefix(StubServer.TRACKER_PREFIX, this::hit);
    }

    private Object hit(StubRequest r) {
        if (r.json == null) {
            return StubResponse.text(400, "JSON body expected");
        }
        st.trackerHits.add(r.path.substring(StubServer.TRACKER_PREFIX.length()) + " " + r.json);
        return StubResponse.text(200, "OK");
    }
}
