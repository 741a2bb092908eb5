// Stand-in for io.imqa.mpm.network.MPMInterceptor (IMQA performance-monitoring SDK). Not the real SDK:
// an OkHttp network interceptor that passes every request on unchanged and records nothing.
package io.imqa.mpm.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class MPMInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
