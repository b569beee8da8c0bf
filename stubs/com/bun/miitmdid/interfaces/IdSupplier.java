// Stand-in for MSA device identifier SDK com.bun.miitmdid.interfaces.IdSupplier.
package com.bun.miitmdid.interfaces;

/**
 * Has only isSupported and getOAID; the MSA SDK's IdSupplier also has getVAID and getAAID.
 */
public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
