/*
 * Checks the install referrer binder classes by talking to a local Binder that plays the remote
 * side. A call goes from the proxy through Binder.transact into RemoteService.onTransact, so each
 * test exercises the exact parcel layout on both sides. The request carries the interface token,
 * then a 0/1 flag followed by the Bundle. The reply carries an exception header, then the same
 * flag-and-Bundle form.
 */
package app.referrer.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The install referrer binder interface. */
@RunWith(RobolectricTestRunner.class)
public class InstallReferrerServiceTest {
    /**
     * Both sides must use exactly this token. enforceInterface in onTransact rejects a parcel
     * written under any other token, and attachInterface registers the local stub under it.
     */
    private static final String DESCRIPTOR = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";

    /** A remote referrer service: answers code 1 with the referrer it is sent, marked as seen. */
    private static class RemoteService extends Binder {
        /**
         * Holds the last transaction code received, so a test can check which method number the
         * proxy used.
         */
        int code;
        /**
         * When set, every call is answered with an exception header instead of a result.
         */
        boolean fail;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            this.code = code;
            // This check comes before the fail branch, so even failing calls still require the
            // correct interface token.
            data.enforceInterface(DESCRIPTOR);
            if (fail) {
                // The exception goes into the reply header. Parcel.readException on the reading
                // side rethrows it as an IllegalStateException with the same message, which
                // proxyRethrowsRemoteException relies on.
                reply.writeException(new IllegalStateException("referrer unavailable"));
                return true;
            }
            reply.writeNoException();
            // A 0 flag means the caller sent no Bundle. The reply then carries 0 as well, which
            // the proxy turns into null, as proxyWithoutBundleGetsNull expects.
            if (data.readInt() == 0) {
                reply.writeInt(0);
                return true;
            }
            Bundle sent = Bundle.CREATOR.createFromParcel(data);
            Bundle answer = new Bundle();
            // For example, a referrer of utm_source=test comes back as seen:utm_source=test, which
            // shows the reply was built from the Bundle that was sent rather than made up.
            answer.putString("install_referrer", "seen:" + sent.getString("install_referrer"));
            reply.writeInt(1);
            answer.writeToParcel(reply, 0);
            return true;
        }
    }

    /**
     * The cast throws ClassCastException if asInterface hands back a local object instead of a
     * proxy, so every test using this helper also checks that a plain Binder is wrapped in a
     * proxy.
     */
    private static InstallReferrerService.InstallReferrerStub.InstallReferrerProxy proxy(IBinder binder) {
        return (InstallReferrerService.InstallReferrerStub.InstallReferrerProxy) InstallReferrerService.InstallReferrerStub.asInterface(binder);
    }

    @Test
    public void proxySendsBundleOverTransactionOneAndReturnsReply() throws Exception {
        RemoteService remote = new RemoteService();
        Bundle sent = new Bundle();
        sent.putString("install_referrer", "utm_source=test");
        Bundle reply = proxy(remote).getInstallReferrer(sent);
        // Transaction 1 is Binder.FIRST_CALL_TRANSACTION, the first user-defined code.
        assertEquals(1, remote.code);
        assertEquals("seen:utm_source=test", reply.getString("install_referrer"));
    }

    @Test
    public void proxyWithoutBundleGetsNull() throws Exception {
        RemoteService remote = new RemoteService();
        assertNull(proxy(remote).getInstallReferrer(null));
    }

    @Test
    public void proxyRethrowsRemoteException() throws Exception {
        RemoteService remote = new RemoteService();
        remote.fail = true;
        try {
            proxy(remote).getInstallReferrer(new Bundle());
            // This line is reached only when no exception came back. It sits outside the catch, so
            // the test fails instead of passing silently.
            throw new AssertionError("no exception");
        } catch (IllegalStateException e) {
            assertEquals("referrer unavailable", e.getMessage());
        }
    }

    @Test
    public void asInterfaceGivesLocalObjectOrNull() {
        // A stub subclass whose asBinder returns itself; after attachInterface, querying it for
        // the descriptor yields this same object.
        InstallReferrerService.InstallReferrerStub local = new InstallReferrerService.InstallReferrerStub() {
            @Override
            public IBinder asBinder() {
                return this;
            }
        };
        local.attachInterface(local, DESCRIPTOR);
        // Three cases are covered: a binder with the descriptor attached gives the local object
        // itself, null gives null, and a plain Binder with no attached interface gives a new
        // proxy.
        assertSame(local, InstallReferrerService.InstallReferrerStub.asInterface(local));
        assertNull(InstallReferrerService.InstallReferrerStub.asInterface(null));
        assertTrue(InstallReferrerService.InstallReferrerStub.asInterface(new Binder()) instanceof InstallReferrerService.InstallReferrerStub.InstallReferrerProxy);
    }
}
