/*
 * Connects to the client telemetry service. D() and E() supply the service descriptor and start
 * action strings. r() turns the returned binder into a TelemetryService. u() returns the feature
 * list, and z() returns the bundle from the provider given to the constructor.
 */
package telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import j0.h_2;

import k0.g_2;
import k0.t_2;

public final class TelemetryServiceClient extends g_2 {
    private final t_2 bundleProvider;

    public TelemetryServiceClient(Context context, Looper looper, k0.d_2 clientSettings, t_2 bundleProvider, j0.c_2 connectionCallbacks, h_2 connectionFailedListener) {
        super(context, looper, 270, clientSettings, connectionCallbacks, connectionFailedListener);
        this.bundleProvider = bundleProvider;
    }

    @Override
	protected final String D() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
	protected final String E() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
	protected final boolean H() {
        return true;
    }

    @Override
	public final int p() {
        return 203400000;
    }

    @Override
	protected final IInterface r(IBinder binder) {
        TelemetryService result = null;
        // A null binder yields a null interface.
        if (binder != null) {
            // The descriptor passed here must match the one returned by D().
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            // A local interface exists when the service runs in the same process; otherwise a
            // TelemetryService is wrapped around the remote binder.
            if ((localInterface instanceof TelemetryService)) {
                result = ((TelemetryService) localInterface);
            }
            else {
                result = new TelemetryService(binder);
            }
        }
        return result;
    }

    @Override
	public final com.google.android.gms.common.Feature[] u() {
        return u0.d_2.b;
    }

    @Override
	protected final Bundle z() {
        return this.bundleProvider.b();
    }
}
