/*
 * Plays asset files through two MediaPlayer instances: one for a main audio track whose pause,
 * resume and stop are tracked in pState, and one for short signals with no tracked state. A failed
 * load in playAudio is only printed, and the state stays stopped.
 */
package cn.jalsario.Kidbe;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

public class Player {

	enum PlayerState {
		isPlaying, isPaused, isStopped
	}

    private Context context = null;
	private MediaPlayer audioPlayer = null;
	private MediaPlayer signalPlayer = null;
	private PlayerState pState = null;

	public Player(Context context) {

		this.context = context;
		
		audioPlayer = new MediaPlayer();
		// When a non-looping track ends, it is marked stopped, so isPlayingAudio turns false
		// without a call to stopAudio.
		audioPlayer.setOnCompletionListener(mp -> pState = PlayerState.isStopped);
		signalPlayer = new MediaPlayer();

		pState = PlayerState.isStopped;
	}

	public void sendSignal(String fileName) {

		if (signalPlayer.isPlaying()) {
			signalPlayer.pause();
		}

		// Stopping and resetting drops any signal still sounding, so each call starts the new file
		// from its beginning.
		signalPlayer.stop();
		signalPlayer.reset();

		try (AssetFileDescriptor afd = context.getAssets().openFd(fileName)) {
			signalPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
					afd.getLength());
			signalPlayer.prepare();
			signalPlayer.start();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void playAudio(String fileName, boolean isLoop) {

		stopAudio();

		audioPlayer.reset();
		audioPlayer.setLooping(isLoop);

		try (AssetFileDescriptor afd = context.getAssets().openFd(fileName)) {
			audioPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
					afd.getLength());
			audioPlayer.prepare();
			audioPlayer.start();
			// State becomes playing only after start succeeds; otherwise it keeps the stopped
			// value set by stopAudio.
			pState = PlayerState.isPlaying;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void pauseAudio() {
		if (audioPlayer.isPlaying()) {
			audioPlayer.pause();
			pState = PlayerState.isPaused;
		}
	}

	public void resumeAudio() {
		// Restarts only after pauseAudio; a stopped player would need preparing again.
		if (pState == PlayerState.isPaused) {
			audioPlayer.start();
			pState = PlayerState.isPlaying;
		}
	}

	public void stopAudio() {
		if (audioPlayer.isPlaying()) {
			audioPlayer.pause();
		}
		audioPlayer.stop();
		pState = PlayerState.isStopped;
	}

	public boolean isPlayingAudio() {
		return pState == PlayerState.isPlaying;
	}

}
