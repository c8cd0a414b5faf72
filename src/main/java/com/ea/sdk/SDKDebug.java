package com.ea.sdk;

/**
 * Marks the classes of the SDK that write debug logs.
 */
public interface SDKDebug
{
}
