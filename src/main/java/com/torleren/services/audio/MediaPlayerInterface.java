package com.torleren.services.audio;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The player that the audio, course and float-window services hand out to pages bound to them, in
 * the shape aidl gives it. The services are bound in the app's own process only, so the
 * {@link Stub} is handed over as it is (no Proxy and no transactions).
 */
public interface MediaPlayerInterface extends IInterface {

    void start() throws RemoteException;

    void pause() throws RemoteException;

    int getDuration() throws RemoteException;

    int getCurrentPosition() throws RemoteException;

    void seekTo(int position) throws RemoteException;

    boolean isPlaying() throws RemoteException;

    int getAudioSessionId() throws RemoteException;

    boolean isBuffering() throws RemoteException;

    int getBufferPercentage() throws RemoteException;

    float getSpeed() throws RemoteException;

    boolean setSpeed(float speed) throws RemoteException;

    abstract class Stub extends Binder implements MediaPlayerInterface {
        private static final String DESCRIPTOR = "com.torleren.services.audio.MediaPlayerInterface";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * @return the service's player, or null for a binder of another kind
         */
        public static MediaPlayerInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof MediaPlayerInterface ? (MediaPlayerInterface) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
