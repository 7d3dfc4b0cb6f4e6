// Stand-in for the Lelink (hpplay) screen-cast SDK's com.hpplay.sdk.source.browse.api.LelinkServiceInfo (the SDK is a vendor AAR that no registry
// serves, and a cast device is not rebuilt): a receiver: its name, address, protocol types and whether it is online.
package com.hpplay.sdk.source.browse.api;

import android.os.Parcel;
import android.os.Parcelable;

public class LelinkServiceInfo implements Parcelable {
    private final String name;
    private final String ip;
    private final String types;
    private boolean onLine;

    public LelinkServiceInfo(String name, String ip, String types, boolean onLine) {
        this.name = name;
        this.ip = ip;
        this.types = types;
        this.onLine = onLine;
    }

    protected LelinkServiceInfo(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readInt() != 0);
    }

    public String getName() {
        return name;
    }

    public String getIp() {
        return ip;
    }

    public String getTypes() {
        return types;
    }

    public boolean isOnLine() {
        return onLine;
    }

    public void setOnLine(boolean onLine) {
        this.onLine = onLine;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LelinkServiceInfo)) {
            return false;
        }
        LelinkServiceInfo other = (LelinkServiceInfo) o;
        return java.util.Objects.equals(ip, other.ip) && java.util.Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(ip, name);
    }

    @Override
    public String toString() {
        return "LelinkServiceInfo{name='" + name + "', ip='" + ip + "', types='" + types + "', onLine=" + onLine + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(ip);
        dest.writeString(types);
        dest.writeInt(onLine ? 1 : 0);
    }

    public static final Creator<LelinkServiceInfo> CREATOR = new Creator<LelinkServiceInfo>() {
        @Override
        public LelinkServiceInfo createFromParcel(Parcel in) {
            return new LelinkServiceInfo(in);
        }

        @Override
        public LelinkServiceInfo[] newArray(int size) {
            return new LelinkServiceInfo[size];
        }
    };
}
