/*
 * Defines a Binder interface whose single call takes a Bundle and returns a Bundle.
 * Stub.asInterface adapts an IBinder to this interface, and Proxy carries the call for binders
 * that are not local objects implementing it.
 */
package install.referrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InstallReferrerService extends IInterface {
    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

    public abstract class Stub extends com.google.android.a.b implements InstallReferrerService {
        // Returns the in-process implementation if there is one, otherwise a proxy to the remote binder.
        public static InstallReferrerService asInterface(IBinder binder) {
            // A null binder yields null without any lookup, so callers must null-check the result
            // before calling getInstallReferrer.
            if (binder == null) {
                return null;
            }

            IInterface localInterface = binder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            return localInterface instanceof InstallReferrerService ? ((InstallReferrerService) localInterface) : new Proxy(binder);
        }

        public static class Proxy extends com.google.android.a.a implements InstallReferrerService {
            /**
             * The constructor is package-private, so only code in install.referrer, such as
             * asInterface, can create a Proxy.
             */
            Proxy(IBinder binder) {
                super(binder);
            }

            @Override
            public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                Parcel parcel = this.a();
                com.google.android.a.c.b(parcel, bundle);
                parcel = this.b(parcel);
                Bundle result = (Bundle)com.google.android.a.c.a(parcel, Bundle.CREATOR);
                // The result Bundle is taken out before the parcel is recycled, because a recycled
                // Parcel must not be read again.
                parcel.recycle();
                return result;
            }
        }
    }
}
