/*
 * Defines a Binder IPC contract for driving a media player from another process: seek, pause,
 * start and volume steps, plus queries for position, duration, state, volume, playing and looping.
 * Stub is the receiving side: it registers itself under a descriptor string, and onTransact
 * decodes each transaction code, calls the matching method and writes the result into the reply.
 * Proxy is the calling side: each method writes the descriptor token and any argument into a
 * Parcel, sends it with the same code, and then reads back the exception marker and the result in
 * that order. asInterface chooses between the local object and a Proxy. A process-wide default
 * implementation can be registered once, and every Proxy method falls back to it when transact
 * returns false; NoOpImpl does nothing and answers 0, false or null.
 */
package com.torleren.services.dlna;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DlnaMediaPlayerInterface extends IInterface {

    void addVolume() throws RemoteException;

    int getCurrentPosition() throws RemoteException;

    int getCurrentState() throws RemoteException;

    int getDuration() throws RemoteException;

    boolean isPlaying() throws RemoteException;

    boolean isLooping() throws RemoteException;

    void pause() throws RemoteException;

    int getVolume() throws RemoteException;

    /**
     * The position is sent as a single int, written right after the interface token and read back
     * in the same order by onTransact.
     */
    void seekTo(int msec) throws RemoteException;

    void start() throws RemoteException;

    void subVolume() throws RemoteException;

    /**
     * Each method either does nothing or returns 0 or false, so a caller gets neutral answers
     * without any remote player behind it; being non-null, it is accepted by setDefaultImpl.
     */
    class NoOpImpl implements DlnaMediaPlayerInterface {

        @Override
        public void seekTo(int msec) throws RemoteException {

        }

        @Override
        public int getCurrentPosition() throws RemoteException {
            return 0;
        }

        @Override
        public int getDuration() throws RemoteException {
            return 0;
        }

        @Override
        public void pause() throws RemoteException {

        }

        @Override
        public void start() throws RemoteException {

        }

        @Override
        public boolean isPlaying() throws RemoteException {
            return false;
        }

        @Override
        public boolean isLooping() throws RemoteException {
            return false;
        }
        @Override
        public int getVolume() throws RemoteException {
            return 0;
        }
        @Override
        public int getCurrentState() throws RemoteException {
            return 0;
        }

        /**
         * With no Binder behind it, this object cannot be sent to another process, and
         * Stub.asInterface given this result returns null.
         */
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void addVolume() throws RemoteException {

        }

        @Override
        public void subVolume() throws RemoteException {

        }
    }

    /**
     * Subclasses implement the eleven player methods; the Stub supplies the Binder plumbing that
     * turns incoming transactions into calls on them.
     */
    abstract class Stub extends Binder implements DlnaMediaPlayerInterface {

        /**
         * Both sides write and check this exact string, so it must stay the same in every peer; it
         * only has to match on both ends, not the Java interface name. A token that differs makes
         * enforceInterface throw SecurityException on the receiving side.
         */
        private static final String DESCRIPTOR = "com.torleren.services.dlna.IDlnaMediaPlayerInterface";

        /**
         * These codes are the wire protocol between Stub and Proxy. Renumbering one breaks any
         * peer built with the old numbers. Codes start at 1, the first user transaction code
         * Binder allows.
         */
        public static final int TRANSACTION_seekTo = 1;
        public static final int TRANSACTION_getCurrentPosition = 2;
        public static final int TRANSACTION_getDuration = 3;
        public static final int TRANSACTION_pause = 4;
        public static final int TRANSACTION_start = 5;
        public static final int TRANSACTION_isPlaying = 6;
        public static final int TRANSACTION_isLooping = 7;
        public static final int TRANSACTION_getVolume = 8;
        public static final int TRANSACTION_getCurrentState = 9;
        public static final int TRANSACTION_addVolume = 10;
        public static final int TRANSACTION_subVolume = 11;

        /**
         * attachInterface makes queryLocalInterface on this Binder return the object itself, which
         * is what lets asInterface skip marshalling for callers in the same process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder from the same process gives back the local object,
         * with no marshalling. Any other binder is wrapped in a Proxy.
         */
        public static DlnaMediaPlayerInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }

            IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // A local object registered under this descriptor that does not implement the
            // interface is not returned; it falls through and gets wrapped in a Proxy.
            if (iInterface != null && iInterface instanceof DlnaMediaPlayerInterface) {
                return (DlnaMediaPlayerInterface) iInterface;
            }
            return new Proxy(iBinder);
        }

        @Override
        public IBinder asBinder() {
            // The Stub is itself the Binder, so this object is what gets handed to other
            // processes.
            return this;
        }

        /**
         * Each handled case checks the interface token first, then calls the method, then writes
         * the no-exception marker before any return value; Proxy reads in the same order
         * (readException, then readInt), so reordering either side corrupts the reply. An
         * exception thrown by the implementation skips writeNoException, and the Binder framework
         * writes it into the reply instead, where the Proxy's readException rethrows it.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answered without checking the token, because this built-in code is how a remote
                // caller asks which interface the Binder speaks.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_seekTo:
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the one int the Proxy wrote after the token; no other case reads an
                    // argument.
                    seekTo(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getCurrentPosition:
                    data.enforceInterface(DESCRIPTOR);
                    int position = getCurrentPosition();
                    reply.writeNoException();
                    reply.writeInt(position);
                    return true;
                case TRANSACTION_getDuration:
                    data.enforceInterface(DESCRIPTOR);
                    int duration = getDuration();
                    reply.writeNoException();
                    reply.writeInt(duration);
                    return true;
                case TRANSACTION_pause:
                    data.enforceInterface(DESCRIPTOR);
                    pause();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_start:
                    data.enforceInterface(DESCRIPTOR);
                    start();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_isPlaying:
                    data.enforceInterface(DESCRIPTOR);
                    boolean playing = isPlaying();
                    reply.writeNoException();
                    // Booleans travel as ints: true is sent as 1 and false as 0, and Proxy treats
                    // any nonzero value as true.
                    reply.writeInt(playing ? 1 : 0);
                    return true;
                case TRANSACTION_isLooping:
                    data.enforceInterface(DESCRIPTOR);
                    boolean looping = isLooping();
                    reply.writeNoException();
                    reply.writeInt(looping ? 1 : 0);
                    return true;
                case TRANSACTION_getVolume:
                    data.enforceInterface(DESCRIPTOR);
                    int volume = getVolume();
                    reply.writeNoException();
                    reply.writeInt(volume);
                    return true;
                case TRANSACTION_getCurrentState:
                    data.enforceInterface(DESCRIPTOR);
                    int state = getCurrentState();
                    reply.writeNoException();
                    reply.writeInt(state);
                    return true;
                case TRANSACTION_addVolume:
                    data.enforceInterface(DESCRIPTOR);
                    addVolume();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_subVolume:
                    data.enforceInterface(DESCRIPTOR);
                    subVolume();
                    reply.writeNoException();
                    return true;
            }
            // Codes outside 1 to 11 and the interface query, for example 12, go to
            // Binder.onTransact, which handles other built-in codes and otherwise returns false;
            // the calling Proxy then sees transact report false.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Every call passes flags 0 rather than FLAG_ONEWAY, so each one blocks the caller until
         * the remote side has run the method and replied.
         */
        public static class Proxy implements DlnaMediaPlayerInterface {

            /**
             * Shared by all Proxy instances and set through setDefaultImpl; while it is null, the
             * fallback in each method is skipped.
             */
            public static DlnaMediaPlayerInterface sDefaultImpl;

            /**
             * The remote Binder that every call is sent through; it is fixed at construction.
             */
            private IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public void seekTo(int msec) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(msec);
                    boolean _status = mRemote.transact(TRANSACTION_seekTo, data, reply, 0);
                    // transact returns false when the receiver did not handle the code, for
                    // example a peer built without this transaction; only then is the default
                    // implementation used.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().seekTo(msec);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getCurrentPosition() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result = 0;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_getCurrentPosition, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        _result = getDefaultImpl().getCurrentPosition();
                        return _result;
                    }
                    _reply.readException();
                    // Reads the int that onTransact wrote after writeNoException; it is only
                    // reached once readException has found no remote error.
                    _result = _reply.readInt();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getDuration() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result = 0;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_getDuration, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        _result = getDefaultImpl().getDuration();
                        return _result;
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void pause() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_pause, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().pause();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void start() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_start, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().start();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isPlaying() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result = false;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_isPlaying, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        _result = getDefaultImpl().isPlaying();
                        return _result;
                    }
                    _reply.readException();
                    // Example: the Stub writes 1 for true, so 1 != 0 gives true here, and a
                    // written 0 gives false.
                    _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isLooping() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result = false;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_isLooping, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        _result = getDefaultImpl().isLooping();
                        return _result;
                    }
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped remote Binder rather than the Proxy, so passing this on
                // hands over the original remote object.
                return mRemote;
            }

            @Override
            public int getVolume() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int volume = 0;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_getVolume, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        volume = getDefaultImpl().getVolume();
                        return volume;
                    }
                    _reply.readException();
                    volume = _reply.readInt();
                    return volume;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getCurrentState() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int state = 0;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_getCurrentState, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        state = getDefaultImpl().getCurrentState();
                        return state;
                    }
                    _reply.readException();
                    state = _reply.readInt();
                    return state;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void addVolume() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Like subVolume, addVolume sends only the token and reads no result, so the
                    // caller learns the new level only by calling getVolume afterwards.
                    boolean _status = mRemote.transact(TRANSACTION_addVolume, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().addVolume();
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void subVolume() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_subVolume, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().subVolume();
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Answered from the local constant, without a round trip to the remote side.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }

        /**
         * Example: setDefaultImpl(null) returns false and leaves the slot empty, so a later call
         * can still succeed; setDefaultImpl(new NoOpImpl()) then returns true. Any call after
         * that, even with null, throws IllegalStateException, because the stored value is checked
         * before the argument.
         */
        public static boolean setDefaultImpl(DlnaMediaPlayerInterface dlnaMediaPlayerInterface) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (dlnaMediaPlayerInterface != null) {
                Proxy.sDefaultImpl = dlnaMediaPlayerInterface;
                return true;
            } else {
                return false;
            }
        }

        /**
         * Read by every Proxy method each time transact returns false, so the value at that moment
         * is the one used.
         */
        public static DlnaMediaPlayerInterface getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }
}
