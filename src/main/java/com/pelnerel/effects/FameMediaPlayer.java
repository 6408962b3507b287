/*
 * Wraps one MediaPlayer for a raw resource and tracks paused, stopped and prepared flags, so that
 * any start after a stop prepares the player again. start and stop either act at once when the
 * step is zero, or hand the job to SmoothMediaPlayer. SmoothMediaPlayer is a background thread
 * that changes the volume every 100 ms and calls a hook before and after the fade. pause stops
 * playback but keeps the record of whether the track was playing, so resume can restart it.
 * Instances come only from create.
 */
package com.pelnerel.effects;

import android.content.Context;
import android.media.MediaPlayer;

public class FameMediaPlayer {
	MediaPlayer mp;
	int res;
	boolean paused = false;
	/**
	 * Starts true, since nothing plays before a start; pause() restores it after stopping so
	 * resume() knows whether to restart.
	 */
	boolean stoped = true;
	/**
	 * Cleared on every stop, because a stopped MediaPlayer must be prepared again before start or
	 * seekTo.
	 */
	boolean prepared = false;
	float volume;

	/**
	 * MediaPlayer.create returns an already prepared player, so prepared is set at once.
	 */
	private FameMediaPlayer(Context context, int res) {
		this.res = res;
		mp = MediaPlayer.create(context, res);
		prepared = true;
	}

	public void pause() throws IllegalStateException {
		paused = true;
		// stop(0, 0) sets stoped to true; saving and restoring it keeps the record that the track
		// was playing, which resume() reads.
		boolean stopedTemp = stoped;
		stop(0, 0);
		stoped = stopedTemp;
	}

	public void start() throws IllegalStateException {
		// Fades in from silence by 0.1 every 100 ms, about one second to full volume.
		start(0, 0.1f);
	}

	public void start(final float start, final float d)
			throws IllegalStateException {
		// While paused, only note that the track should play; resume() starts it later.
		if (paused)
			stoped = false;
		else {
			// A zero step starts at once at volume start; any other step fades through a
			// background thread.
			if (d == 0)
				try {
					if (!prepared) {
						mp.prepare();
						prepared = true;
					}
					mp.setVolume(start, start);
					mp.start();
					stoped = false;
				} catch (Exception e) {
					e.printStackTrace();
				}
			else
				new SmoothMediaPlayer(start, d, this) {

					@Override
					protected void postSmoothCallback() {

					}

					@Override
					protected void preSmoothCallback() {
						// A pause() that came before this fade began keeps the track waiting for
						// resume(), as start() does while paused.
						if (paused) {
							stoped = false;
							return;
						}
						try {
							if (!prepared) {
								mp.prepare();
								prepared = true;
							}
							// Starts silent; the fade loop then raises the volume.
							mp.setVolume(0, 0);
							mp.start();
							stoped = false;
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				};

		}
	}

	public void stop() throws IllegalStateException {
		// Fades down from full volume by 0.2 every 100 ms, about half a second, and then stops.
		stop(1, -0.2f);
	}

	public void stop(final float start, final float d)
			throws IllegalStateException {
		if (d == 0) {
			if (!stoped) {
				mp.stop();
				stoped = true;
				prepared = false;
			}
		} else
			new SmoothMediaPlayer(start, d, this) {

				@Override
				protected void preSmoothCallback() {

				}

				@Override
				protected void postSmoothCallback() {
					// Stops only after the fade, so the volume ramps down first.
					if (!stoped) {
						mp.stop();
						stoped = true;
						prepared = false;
					}
				}
			};

	}

	public boolean isPaused() {
		return paused;
	}

	public void resume() {
		paused = false;
		// Restarts at full volume with no fade; the stop done by pause() left the player
		// unprepared, so start re-prepares it.
		if (!stoped)
			start(1, 0);
	}

	public static FameMediaPlayer create(Context context, int res) {
		return new FameMediaPlayer(context, res);
	}

	// Fades the volume in a background thread, stepping by "change" every 100 ms
	abstract class SmoothMediaPlayer {
		Thread thread;

		public SmoothMediaPlayer(final float start, final float change,
				final FameMediaPlayer fameMediaPlayer) {
			thread = new Thread() {
				@Override
				public void run() {
					// Holding the player's monitor for the whole fade makes two fades on one
					// player run one after the other instead of interleaving.
					synchronized (fameMediaPlayer) {
						preSmoothCallback();
						float volume = start;
						while (volume <= 1 && volume >= 0) {
							volume += change;
							fameMediaPlayer.setVolume(volume, volume);
							try {
								sleep(100, 0);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						postSmoothCallback();
					}
				}
			};
			thread.start();

		}

		protected abstract void preSmoothCallback();

		protected abstract void postSmoothCallback();

	}

	public boolean isPlaying() {
		return mp.isPlaying();
	}

	public void setVolume(float leftVolume, float rightVolume) {
		mp.setVolume(leftVolume, rightVolume);
	}

	public void setLooping(boolean b) {
		
		mp.setLooping(b);
	}

	public int getPos() {
		return mp.getCurrentPosition(); 
	}

	public void setPos(int pos) {
		// A stopped track is prepared again first, so that it takes the position.
		if(!prepared){
			try {
				mp.prepare();
				prepared = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Seeks only if preparing succeeded.
		if(prepared){
			mp.seekTo(pos);
		}
		
	}

	public void setVolume(float volume) {
		this.volume=volume;
		
	}
}
