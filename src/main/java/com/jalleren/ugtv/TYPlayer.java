package com.jalleren.ugtv;

/**
 * The NTV player screen: plays the "intent_extra" URL (the "channel_ntv" config value that
 * OpenVideoPlayerListener passes) exactly as PlayerActivity plays the other channels.
 */
public class TYPlayer extends PlayerActivity {
}
