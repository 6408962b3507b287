/*
 * Static hub for game audio: initSounds must run first and sets up the vibrator, a SoundPool, the
 * stream volume fraction, the results store, the two music players and the preloaded short
 * effects. Short effects play through SoundPool, keyed by resource id. Music and longer sounds go
 * through FameMediaPlayer instances cached by resource id and created on first use. The main and
 * background tracks are swapped by carrying the playback position of one over to the other. The
 * sound and music on/off flags are saved to and reloaded from FameResultsStore.
 */
package com.pelnerel.effects;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;

import com.pelnerel.drawemfeel.R;
import com.pelnerel.main.FameResultsStore;

import java.util.HashMap;

public class FameSoundEffect {
	private static Context context = null;
	private static AudioManager audioManager = null;

	/**
	 * Long sounds and music tracks keyed by raw resource id, filled lazily by getSound.
	 */
	private static HashMap<Integer, FameMediaPlayer> hashmapMapMediaPlayer = new HashMap<Integer, FameMediaPlayer>();
	/**
	 * Maps a raw resource id to the SoundPool sample id that load returned.
	 */
	private static HashMap<Integer, Integer> soundPoolMap = new HashMap<Integer, Integer>();

	/**
	 * Resource ids of the current main and background tracks; playMusic and playBackgroundMusic
	 * switch between them.
	 */
	private static int mainMusic;
	private static int backgroundMusic;
	private static SoundPool soundPool;
	private static FameResultsStore fameStore;

	static Vibrator vibrator = null;
	public static boolean soundOn = true;

	private static boolean musicOn = true;
	/**
	 * Music stream volume as a fraction of its maximum, read once in initSounds.
	 */
	private static float volume;

	boolean loaded = false;

	/**
	 * Most other methods rely on the context, soundPool and fameStore set here, so this runs
	 * first.
	 */
	public static void initSounds(Context cntxt) {
		context = cntxt;
		initVibrate(context);
		initSoundPool();
		audioManager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		initVolume(audioManager);
		fameStore = new FameResultsStore(context);
		// Creates both music players up front, so later lookups find them.
		getSound(R.raw.music_new_bass);
		getSound(R.raw.music_new_full_part2);
		pauseMusic();

		mainMusic = R.raw.music_new_full_part2;
		backgroundMusic = R.raw.music_new_bass;

		Integer[] sounds = { R.raw.additional2_new_long_dry,
				R.raw.additional2_new_short_dry, R.raw.aliens_1,
				R.raw.defeat_2, R.raw.double_aliens_2_loud_aliens,
				R.raw.win_1, };
		preLoadSoundPool(sounds, cntxt);

	}

	private static void preLoadSoundPool(Integer array[], Context context) {
		for (int i = 0; i < array.length; i++) {
			Integer soundId = soundPool.load(context, array[i], 0);
			soundPoolMap.put(array[i], soundId);
		}

	}

	private static void initVibrate(Context context) {
		vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
	}

	@SuppressWarnings("deprecation")
	private static void initSoundPool() {
		// Up to 10 streams at once on the music stream.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
	}

	private static void initVolume(AudioManager mgrAudio) {
		float volumeCurrent = mgrAudio.getStreamVolume(AudioManager.STREAM_MUSIC);
		float volumeMax = mgrAudio
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Example: level 7 of a maximum of 15 gives about 0.47.
		volume = volumeCurrent / volumeMax;
	}

	public static void playSound(int i) {
		if (soundOn) {
			Integer sound = soundPoolMap.get(i);
			if (sound != null) {

				soundPool.play(sound, 1f, 1f, 0, 0, 1f);
			} else {
				// Unknown ids are loaded now and cached; load returns 0 on failure, and then
				// nothing is cached.
				Integer res = soundPool.load(context, i, 0);
				if (res != 0) {
					soundPoolMap.put(i, res);
					soundPool.play(res, 1f, 1f, 0, 0, 1f);
				}

			}

		}
		// Vibrates 20 ms even when sound is off, as long as a vibrator was found.
		if (vibrator != null)
			vibrator.vibrate(20);
	}

	/**
	 * Plays through a cached FameMediaPlayer at full volume at once, not through SoundPool.
	 */
	public static void new_playSound(int sound2) {
		if (soundOn) {
			FameMediaPlayer fmp = getSound(sound2);
			if (fmp != null)
				fmp.start(1, 0);
		}
		if (vibrator != null)
			vibrator.vibrate(20);

	}

	public static void playMusic(int musicID) {
		mainMusic = musicID;
		FameMediaPlayer fmpBack = hashmapMapMediaPlayer
				.get(backgroundMusic);
		// The background position carries over so the tracks stay in step; for example, background
		// at 12000 ms means main starts at 12000 ms.
		int pos = 0;

		if (fmpBack != null) {
			pos = fmpBack.getPos();
				fmpBack.stop();

		}
		FameMediaPlayer fmp = getSound(musicID);

		if (fmp != null) {
			fmp.setLooping(true);
			fmp.setPos(pos);
			// start() fades in over about a second while the old track fades out.
			fmp.start();
		}
	}

	public static void playBackgroundMusic(int musicID) {
		backgroundMusic = musicID;
		FameMediaPlayer fmpMain = hashmapMapMediaPlayer.get(mainMusic);
		int pos = 0;

		if (fmpMain != null) {
			pos = fmpMain.getPos();
			fmpMain.stop();

		}
		FameMediaPlayer fmp = getSound(musicID);

		if (fmp != null) {
			fmp.setLooping(true);
			fmp.setPos(pos);
			fmp.start();
		}
	}

	public static void stopMusic(int sound) {
		FameMediaPlayer fmp = hashmapMapMediaPlayer.get(sound);
		if (fmp != null) {
			fmp.stop();
		}
		// Only the in-memory flag changes; unlike turnMusicOff, nothing is saved.
		musicOn = false;

	}

	public static void pauseMusic(int sound) {
		FameMediaPlayer fmp = hashmapMapMediaPlayer.get(sound);
		if (fmp != null) {
			fmp.pause();
		}
	}

	private static FameMediaPlayer getSound(int musicID) {
		FameMediaPlayer fmp = hashmapMapMediaPlayer.get(musicID);
		if (fmp == null) {
			// If creation throws, nothing is stored and null is returned.
			addSound2(musicID);
			fmp = hashmapMapMediaPlayer.get(musicID);

		}

		return fmp;
	}

	public static void pauseSound2_new(int s) {
		FameMediaPlayer fmp = hashmapMapMediaPlayer.get(s);

		if (fmp != null)
			fmp.pause();

	}

	public static void voluemSound2_new(int s, float f) {
		FameMediaPlayer fmp = hashmapMapMediaPlayer.get(s);
		if (fmp != null) {
			// Left gets f squared, and right gets the stored stream fraction times f; for example,
			// f 0.5 with volume 0.47 gives 0.25 and about 0.23.
			float z = f * f;
			fmp.setVolume(z, volume * f);
		}
	}

	public static void addSound2(int s) {
		try {
			hashmapMapMediaPlayer.put(s, FameMediaPlayer.create(context, s));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Toggles from the in-memory flag and returns the new state, which is also saved.
	 */
	public static boolean turnSound() {
		if ((soundOn)) {
			return turnSoundOff();
		} else
			return turnSoundOn();

	}

	public static boolean turnSoundOn() {
		soundOn = true;
		fameStore.saveSoundState(soundOn);
		return soundOn;
	}

	public static boolean turnSoundOff() {
		soundOn = false;
		fameStore.saveSoundState(soundOn);
		return soundOn;
	}

	public static boolean turnMusic() {

		if (musicOn)
			return turnMusicOff();
		else
			return turnMusicOn();

	}

	public static boolean turnMusicOn() {
		// isMusicOn reloads the saved state, so music resumes only if it was saved as off.
		if (!isMusicOn())
			resumeMusic();
		musicOn = true;
		fameStore.saveMusicState(musicOn);
		return musicOn;
	}

	public static boolean turnMusicOff() {
		if (isMusicOn())
			pauseMusic();
		musicOn = false;
		fameStore.saveMusicState(musicOn);
		return musicOn;
	}

	public static boolean resumeMusic() {
		// getSound creates a player if none exists, whereas pauseMusic only looks one up.
		FameMediaPlayer fmpBackgroundMusic = getSound(backgroundMusic);
		if (fmpBackgroundMusic != null) {
			fmpBackgroundMusic.resume();

		}
		FameMediaPlayer fmpMainMusic = getSound(mainMusic);
		if (fmpMainMusic != null) {
			fmpMainMusic.resume();
		}
		return musicOn;
	}

	public static boolean pauseMusic() {
		FameMediaPlayer fmpBackgroundMusic = hashmapMapMediaPlayer
				.get(backgroundMusic);
		if (fmpBackgroundMusic != null)
			fmpBackgroundMusic.pause();
		FameMediaPlayer fmpMainMusic = hashmapMapMediaPlayer
				.get(mainMusic);
		if (fmpMainMusic != null) {
			fmpMainMusic.pause();

		}
		return musicOn;
	}

	public static boolean isMusicOn() {
		// Overwrites the in-memory flag with the saved one, so unsaved changes such as stopMusic's
		// are lost here.
		musicOn = fameStore.loadMusicState();
		return musicOn;
	}

	public static boolean isSoundOn() {
		soundOn = fameStore.loadSoundState();
		return soundOn;
	}

}
