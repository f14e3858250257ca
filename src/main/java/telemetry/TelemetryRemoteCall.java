/*
 * Performs one telemetry send. a() casts the bound client to TelemetryServiceClient, passes the
 * stored request to send on the TelemetryService returned by C(), then calls c(null) on the result
 * source.
 */
package telemetry;

import f1.h_2;

import j0.i_2;

import k0.q_2;

public final class TelemetryRemoteCall implements i_2 {
    public final q_2 request;

    public TelemetryRemoteCall(q_2 request) {
        this.request = request;
    }

    @Override
	public final void a(Object boundClient, Object resultSource) {
		k0.c_2 client = (TelemetryServiceClient) boundClient;
        h_2 completer = (h_2) resultSource;
        ((TelemetryService) client.C()).send(request);
        completer.c(null);
    }
}
