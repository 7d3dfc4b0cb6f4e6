package com.torleren.ui.welcome;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * libcore's numeric-address check as a device makes it: only an IP literal is numeric. Robolectric's
 * own shadow resolves the name, so that a host name such as localhost counts as an IP, and the OSS
 * SDK then takes the request's Host from a header setting (ipWithHeader) that the app never makes.
 */
@Implements(className = "libcore.net.InetAddressUtils", isInAndroidSdk = false)
public class NumericOnlyInetAddressUtils {

    @Implementation
    protected static InetAddress parseNumericAddressNoThrow(String address) {
        if (!address.matches("[0-9.]+|.*:.*")) return null;
        try {
            return InetAddress.getByName(address);
        } catch (UnknownHostException e) {
            return null;
        }
    }
}
