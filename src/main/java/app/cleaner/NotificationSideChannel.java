/*
 * Binder IPC interface with three calls for posting and cancelling notifications by name, id and
 * tag. Stub is the receiving side: its onTransact checks the interface token, reads the arguments
 * in order, and calls the method a subclass implements. Proxy is the sending side: it writes the
 * same token and arguments into a Parcel and sends them to a remote binder with transact.
 * asInterface chooses between the local object and a Proxy. If transact returns false, a Proxy can
 * pass the call on to a default registered through setDefaultImpl, and Default provides no-op
 * methods.
 */
package app.cleaner;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface NotificationSideChannel extends IInterface {
        void notify(String name, int id, String tag, Notification notification) throws RemoteException;

        void cancel(String name, int id, String tag) throws RemoteException;

        void cancelAll(String name) throws RemoteException;

        /**
         * Receiving side: a Binder whose subclasses implement the three methods, which onTransact
         * calls after decoding.
         */
        abstract class Stub extends Binder implements NotificationSideChannel {
            public static final String DESCRIPTOR = "android.support.v4.app.INotificationSideChannel";
            /**
             * These codes must match the ones Proxy passes to transact: 1 is notify, 2 is cancel,
             * 3 is cancelAll.
             */
            public static final int TRANSACTION_notify = 1;
            public static final int TRANSACTION_cancelAll = 3;
            public static final int TRANSACTION_cancel = 2;

            public Stub() {
                // Registers this object under the descriptor, so queryLocalInterface returns it
                // and asInterface can skip parceling within one process.
                this.attachInterface(this, "android.support.v4.app.INotificationSideChannel");
            }

            /**
             * A null binder gives null. A binder whose local interface is a
             * NotificationSideChannel is returned as it is, and any other binder is wrapped in a
             * new Proxy.
             */
            public static NotificationSideChannel asInterface(IBinder binder) {
                if (binder == null) {
                    return null;
                } else {
                    IInterface local = binder.queryLocalInterface("android.support.v4.app.INotificationSideChannel");
                    return local != null && local instanceof NotificationSideChannel ? (NotificationSideChannel)local : new NotificationSideChannel.Stub.Proxy(binder);
                }
            }

            @Override
            public IBinder asBinder() {
                return this;
            }

            @Override
            public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                Notification notification;
                switch(code) {
                    case 1:
                        // enforceInterface compares the token Proxy wrote first and throws on a
                        // mismatch, before any argument is read.
                        data.enforceInterface("android.support.v4.app.INotificationSideChannel");
                        String name = data.readString();
                        int id = data.readInt();
                        String tag = data.readString();
                        // An int comes before the optional notification: non-zero means a
                        // Notification follows and 0 means null, matching what Proxy.notify
                        // writes.
                        if (0 != data.readInt()) {
                            notification = Notification.CREATOR.createFromParcel(data);
                        } else {
                            notification = null;
                        }

                        this.notify(name, id, tag, notification);
                        return true;
                    case 2:
                        data.enforceInterface("android.support.v4.app.INotificationSideChannel");
                        // Java evaluates arguments from left to right, so the reads run name, id,
                        // tag, the order Proxy.cancel writes them.
                        this.cancel(data.readString(), data.readInt(), data.readString());
                        return true;
                    case 3:
                        data.enforceInterface("android.support.v4.app.INotificationSideChannel");
                        this.cancelAll(data.readString());
                        return true;
                    // This code asks for the descriptor; the reply carries the descriptor string,
                    // and no token check is done.
                    case 1598968902:
                        reply.writeString("android.support.v4.app.INotificationSideChannel");
                        return true;
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            }

            /**
             * Throws whenever a default is already set, even if impl is null. A null impl returns
             * false and sets nothing. The default is a static of Proxy, so every proxy shares one
             * fallback.
             */
            public static boolean setDefaultImpl(NotificationSideChannel impl) {
                if (NotificationSideChannel.Stub.Proxy.sDefaultImpl != null) {
                    throw new IllegalStateException("setDefaultImpl() called twice");
                }
                if (impl != null) {
                    NotificationSideChannel.Stub.Proxy.sDefaultImpl = impl;
                    return true;
                }
                return false;
            }

            public static NotificationSideChannel getDefaultImpl() {
                return NotificationSideChannel.Stub.Proxy.sDefaultImpl;
            }

            /**
             * Sending side: each call writes the token and then the arguments, in the order
             * onTransact reads them.
             */
            private static class Proxy implements NotificationSideChannel {
                public IBinder remote;
                public static NotificationSideChannel sDefaultImpl;

                public Proxy(IBinder remote) {
                    this.remote = remote;
                }

                @Override
                public IBinder asBinder() {
                    return this.remote;
                }

                public String getInterfaceDescriptor() {
                    return "android.support.v4.app.INotificationSideChannel";
                }

                @Override
                public void notify(String name, int id, String tag, Notification notification) throws RemoteException {
                    // Parcel.obtain draws from a pool. The finally recycles the parcel on every
                    // path, including the early return and a RemoteException from transact.
                    Parcel data = Parcel.obtain();

                    try {
                        data.writeInterfaceToken("android.support.v4.app.INotificationSideChannel");
                        data.writeString(name);
                        data.writeInt(id);
                        data.writeString(tag);
                        if (notification != null) {
                            data.writeInt(1);
                            notification.writeToParcel(data, 0);
                        } else {
                            data.writeInt(0);
                        }

                        // Flag 1 is IBinder.FLAG_ONEWAY, so the call does not wait and no reply
                        // Parcel is passed. The default gets the same call only when transact
                        // returns false and a default is set.
                        if (!this.remote.transact(1, data, null, 1) && NotificationSideChannel.Stub.getDefaultImpl() != null) {
                            NotificationSideChannel.Stub.getDefaultImpl().notify(name, id, tag, notification);
                            return;
                        }
                    } finally {
                        data.recycle();
                    }

                }

                @Override
                public void cancel(String name, int id, String tag) throws RemoteException {
                    Parcel data = Parcel.obtain();

                    try {
                        data.writeInterfaceToken("android.support.v4.app.INotificationSideChannel");
                        data.writeString(name);
                        data.writeInt(id);
                        data.writeString(tag);
                        // Same encoding as notify without the notification, sent with code 2.
                        if (!this.remote.transact(2, data, null, 1) && NotificationSideChannel.Stub.getDefaultImpl() != null) {
                            NotificationSideChannel.Stub.getDefaultImpl().cancel(name, id, tag);
                            return;
                        }
                    } finally {
                        data.recycle();
                    }

                }

                @Override
                public void cancelAll(String name) throws RemoteException {
                    Parcel data = Parcel.obtain();

                    try {
                        data.writeInterfaceToken("android.support.v4.app.INotificationSideChannel");
                        data.writeString(name);
                        if (!this.remote.transact(3, data, null, 1) && NotificationSideChannel.Stub.getDefaultImpl() != null) {
                            NotificationSideChannel.Stub.getDefaultImpl().cancelAll(name);
                            return;
                        }
                    } finally {
                        data.recycle();
                    }

                }
            }
        }

        /**
         * Implementation whose calls do nothing and whose asBinder returns null; it can serve as
         * the fallback given to setDefaultImpl.
         */
        class Default implements NotificationSideChannel {
            @Override
            public void cancelAll(String name) throws RemoteException {}

            @Override
            public void cancel(String name, int id, String tag) throws RemoteException {}

            @Override
            public void notify(String name, int id, String tag, Notification notification) throws RemoteException {}

            @Override
            public IBinder asBinder() {
                return null;
            }
        }
    }
