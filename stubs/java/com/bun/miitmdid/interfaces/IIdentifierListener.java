package com.bun.miitmdid.interfaces;

/**
 * Plain stand-in for MSA's IIdentifierListener: told whether the device gives identifiers, and
 * which.
 */
public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
