// Stand-in for the channel SDK (com.datasdk), which is not served by any registry.
package com.datasdk;

public class Extend {
    /** The one channel that this stand-in stands for. */
    private static final int CHANNEL_TYPE = 2;
    private static Extend sInstance;

    public static Extend getInstance() {
        if (sInstance == null) {
            sInstance = new Extend();
        }
        return sInstance;
    }

    public int getChannelType() {
        return CHANNEL_TYPE;
    }
}
