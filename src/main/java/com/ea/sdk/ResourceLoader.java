/*
 * Declares one contract: fetch a resource's raw bytes by integer index.
 */
package com.ea.sdk;

public interface ResourceLoader {
    public abstract byte[] loadResource(int resourceIndex);
};
