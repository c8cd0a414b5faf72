/*
 * Keeps one shared sound manager, stored on the font loader and created on first request, that
 * caches sound clips by media id and plays them through a single sound player layer. `playSound`
 * is the main entry: it honours the enabled flag and the playback type, stops whatever is current,
 * loads the clip if it is not yet cached and starts it. Only one clip is current at a time,
 * tracked by `mCurrentSoundID`. `setLoader` must be called before any sound is loaded, because
 * `loadSound` reads its resources through that loader.
 */
package com.ea.sdk;

import ca.lanredex.flight.FlightUtils;
import ca.lanredex.flight.Layer;
import ca.lanredex.flight.SoundClip;

import java.util.Vector;

public class SDKSoundManager
{
    public ResourceLoader loader;
    public int mType;
    public Vector mSounds;
    public static final int IMMEDIATE_PLAYBACK = 0;
    public static final int IGNORE_PLAYBACK = 1;
    public static final int LOOP_FOREVER = -1;
    public Layer mSoundPlayer;
    public boolean mSoundEnabled;
    public int mCurrentSoundID;
    
    public static SDKSoundManager getManager() {
        final FontLoader fontLoader = FlightUtils.getFontLoader();
        if (fontLoader.soundManager == null) {
            fontLoader.soundManager = new SDKSoundManager();
        }
        return fontLoader.soundManager;
    }
    
    public void setLoader(final ResourceLoader loader) {
        this.loader = loader;
    }
    
    public void unloadCachedSound(final int n) {
    }
    
    public void loadSound(final int mediaId) {
        if (this.getSoundIndex(mediaId) != -1) {
            return;
        }
        // Duplicate ids are skipped above, so each media id has at most one cached clip.
        this.mSounds.addElement(new SoundClip(this.loader.loadResource(mediaId), mediaId));
    }
    
    public void unloadSound(final int n) {
        final int soundIndex = this.getSoundIndex(n);
        if (soundIndex != -1) {
            this.mSounds.elementAt(soundIndex);
            // Removing the clip does not stop it, and `mCurrentSoundID` keeps pointing at this id.
            this.mSounds.removeElementAt(soundIndex);
        }
    }
    
    public boolean isVibrationSupported() {
        return true;
    }
    
    public boolean isVibrationDurationSupported() {
        return true;
    }
    
    public boolean isSoundEnabled() {
        return this.mSoundEnabled;
    }
    
    public void setSoundEnabled(final boolean mSoundEnabled) {
        // The assignment stores the new flag before testing it; enabling returns at once, while
        // disabling also stops the current sound.
        if (this.mSoundEnabled = mSoundEnabled) {
            return;
        }
        this.stopSounds();
    }
    
    public int getSoundVolume() {
        // Maps the player's 0–255 volume to a percentage, e.g. 128 * 100 / 255 = 50.
        return FlightUtils.getVolume(this.mSoundPlayer) * 100 / 255;
    }
    
    public void setSoundVolume(final int n) {
        // Maps a percentage to 0–255, e.g. 50 * 255 / 100 = 127.
        FlightUtils.setVolume((short)((n * 255 / 100) & 65535), this.mSoundPlayer);
    }
    
    public void setCurrentLoop(final int playbackType) {
        // Only `IMMEDIATE_PLAYBACK` (0) and `IGNORE_PLAYBACK` (1) turn looping off; any other
        // value, `LOOP_FOREVER` included, turns it on.
        this.setIsLooping(playbackType != 0 && playbackType != 1);
    }
    
    public void setIsLooping(final boolean b) {
        FlightUtils.setLooping(b, this.mSoundPlayer);
    }
    
    public void setPlaybackType(final int mType) {
        this.mType = mType;
    }
    
    public void playSound(final int n) {
        if (!this.mSoundEnabled) {
            return;
        }
        // In `IGNORE_PLAYBACK` mode a new request is dropped while the player is still busy.
        if (this.mType == 1 && FlightUtils.isPlaying(this.mSoundPlayer)) {
            return;
        }
        this.stopSounds();
        this.loadSound(n);
        this.startSound(n);
    }
    
    public void stopSound(final int n) {
        if (this.mCurrentSoundID == n) {
            // `mCurrentSoundID` is left unchanged, so restarting the same id later skips
            // `setClip`.
            FlightUtils.stop(this.mSoundPlayer);
        }
    }
    
    public void stopSounds() {
        if (this.mCurrentSoundID != -1) {
            this.stopSound(this.mCurrentSoundID);
        }
    }
    
    public void vibrate(final int duration) {
        if (this.isVibrationSupported()) {
            // A zero duration starts continuous vibration; any other value vibrates for that
            // duration.
            if (duration == 0) {
                if (!this.isVibrationDurationSupported()) {
                    return;
                }
                FlightUtils.startVibration(FlightUtils.getVibrator());
            }
            else {
                FlightUtils.vibrate(duration, FlightUtils.getVibrator());
            }
        }
    }
    
    public SDKSoundManager() {
        // Each instance owns its own player on the root layer.
        this.mSoundPlayer = FlightUtils.createSoundPlayer(FlightUtils.getRootLayer());
        this.mSounds = new Vector();
        this.mSoundEnabled = true;
        this.mType = 0;
        this.mCurrentSoundID = -1;
    }
    
    public void destruct() {
    }
    
    /**
     * The id must already be cached, as `playSound` ensures; the clip is swapped in only when the
     * id changes.
     */
    public void startSound(final int mCurrentSoundID) {
        if (mCurrentSoundID != this.mCurrentSoundID) {
            FlightUtils.setClip(((SoundClip)this.mSounds.elementAt(this.getSoundIndex(mCurrentSoundID))).wrapper, this.mSoundPlayer);
            this.mCurrentSoundID = mCurrentSoundID;
        }
        FlightUtils.play(this.mSoundPlayer);
    }
    
    public int getSoundIndex(final int n) {
        // Linear search over the cache; returns -1 when the id is absent.
        for (int i = 0; i < this.mSounds.size(); ++i) {
            if (((SoundClip)this.mSounds.elementAt(i)).soundId == n) {
                return i;
            }
        }
        return -1;
    }
    
    /**
     * Each element gets its own player and cache, separate from the shared instance from
     * `getManager`.
     */
    public static SDKSoundManager[] InstArraySDKSoundManager(final int n) {
        final SDKSoundManager[] array = new SDKSoundManager[n];
        for (int i = 0; i < n; ++i) {
            array[i] = new SDKSoundManager();
        }
        return array;
    }
    
    public static SDKSoundManager[][] InstArraySDKSoundManager(final int n, final int n2) {
        final SDKSoundManager[][] array = new SDKSoundManager[n][];
        for (int i = 0; i < n; ++i) {
            array[i] = new SDKSoundManager[n2];
            for (int j = 0; j < n2; ++j) {
                array[i][j] = new SDKSoundManager();
            }
        }
        return array;
    }
    
    public static SDKSoundManager[][][] InstArraySDKSoundManager(final int n, final int n2, final int n3) {
        final SDKSoundManager[][][] array = new SDKSoundManager[n][][];
        for (int i = 0; i < n; ++i) {
            array[i] = new SDKSoundManager[n2][];
            for (int j = 0; j < n2; ++j) {
                array[i][j] = new SDKSoundManager[n3];
                for (int k = 0; k < n3; ++k) {
                    array[i][j][k] = new SDKSoundManager();
                }
            }
        }
        return array;
    }
}
