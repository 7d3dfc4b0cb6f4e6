package com.bun.miitmdid.interfaces;

/**
 * Plain stand-in for MSA's (the device-identifier SDK, not rebuilt) IdSupplier: the device's
 * advertising identifiers.
 */
public interface IdSupplier {
    boolean isSupported();

    String getOAID();

    String getVAID();

    String getAAID();
}
