/*
 * Declares two drawing callbacks that paint a background and individual buttons onto SDKGraphics.
 */
package com.ea.sdk;

public interface VpadDesigner
{
    void drawBackground(final SDKGraphics p0);
    
    void drawButton(final SDKGraphics p0, final int p1, final boolean p2);
}
