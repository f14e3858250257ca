/*
 * Sends telemetry requests through a Play Services API. a() wraps a request in a
 * TelemetryRemoteCall, builds a task call from it and returns what c() produces from that call.
 * The static key, builder and API object define the API this client is constructed against.
 */
package telemetry;

import android.content.Context;

import f1.g_2;

import k0.q_2;
import k0.s_2;
import k0.t_2;

public final class TelemetryClient extends i0.d_2 implements s_2 {
    public static final int defaultFlags = 0;
    private static final i0.a_2.g_2 clientKey = new i0.a_2.g_2();
    private static final i0.a_2.a_3 clientBuilder = new TelemetryClientBuilder();
    private static final i0.a_2 telemetryApi = new i0.a_2("ClientTelemetry.API", clientBuilder, clientKey);

    public TelemetryClient(Context context, t_2 bundleProvider) {
        super(context, telemetryApi, bundleProvider, i0.d_2.a_2.c);
    }

    @Override
	public final g_2 a(q_2 request) {
        com.google.android.gms.common.api.internal.TaskApiCall.Builder builder = com.google.android.gms.common.api.internal.TaskApiCall.builder();
        builder.setFeatures(u0.d_2.a);
        // Missing service features are not resolved automatically for this call.
        builder.setAutoResolveMissingFeatures(false);
        builder.run(new TelemetryRemoteCall(request));
        return c(builder.build());
    }
}
