// Stand-in for com.google.android.gms.fitness.request.DataUpdateListenerRegistrationRequest (Google Fit, play-services-fitness, not served by any registry). The tree's
// fitness/ interfaces only name this type.
package com.google.android.gms.fitness.request;

public class DataUpdateListenerRegistrationRequest {
}
