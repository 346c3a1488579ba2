/*
 * Runs the Kidbe activity under Robolectric, then drives audio only through CppInterface's static
 * calls, as the native code would. Every MediaPlayer the app creates is recorded, and each test
 * checks the players' shadow states alongside isPlayingAudio.
 */
package cn.jalsario.Kidbe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

/**
 * Starts the app as Android would, then calls CppInterface as the game's native code does.
 */
@RunWith(RobolectricTestRunner.class)
public class KidbeTest {

	private final List<MediaPlayer> players = new ArrayList<>();

	@Before
	public void startApp() {
		// Every source reports a 60000 ms length with no preparation delay, so a non-looping track
		// completes after one minute of looper time.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		// Players are stored in creation order, so index 0 is the first track and index 1 the next
		// player made, such as the signal's.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		// setup drives onCreate, so CppInterface holds a Player before any test calls it.
		Robolectric.buildActivity(Kidbe.class).setup();
	}

	/**
	 * Indexes creation order and throws IndexOutOfBoundsException if fewer players were made.
	 */
	private State state(int player) {
		return shadowOf(players.get(player)).getState();
	}

	@Test
	public void playAudioPlaysAnAssetLooping() {
		CppInterface.playAudio("beep.wav", true);
		assertEquals(State.STARTED, state(0));
		assertTrue(players.get(0).isLooping());
		assertTrue(CppInterface.isPlayingAudio());
	}

	@Test
	public void pauseThenResume() {
		CppInterface.playAudio("beep.wav", false);
		CppInterface.pauseAudio();
		assertEquals(State.PAUSED, state(0));
		assertFalse(CppInterface.isPlayingAudio());
		CppInterface.resumeAudio();
		assertEquals(State.STARTED, state(0));
		assertTrue(CppInterface.isPlayingAudio());
	}

	@Test
	public void resumeAfterStopStaysStopped() {
		CppInterface.playAudio("beep.wav", false);
		CppInterface.stopAudio();
		CppInterface.resumeAudio();
		assertEquals(State.STOPPED, state(0));
		assertFalse(CppInterface.isPlayingAudio());
	}

	@Test
	public void trackThatEndsIsNotPlaying() {
		CppInterface.playAudio("beep.wav", false);
		// One minute matches the 60000 ms length set in startApp, so the non-looping track reaches
		// completion.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
		assertEquals(State.PLAYBACK_COMPLETED, state(0));
		assertFalse(CppInterface.isPlayingAudio());
	}

	@Test
	public void signalPlaysOverTheTrack() {
		CppInterface.playAudio("beep.wav", true);
		CppInterface.sendSignal("beep.wav");
		// The signal gets its own second player, while the looping track at index 0 keeps playing.
		assertEquals(State.STARTED, state(1));
		assertEquals(State.STARTED, state(0));
		assertTrue(CppInterface.isPlayingAudio());
	}

	@Test
	public void missingAssetDoesNotPlay() {
		// Only isPlayingAudio is checked, since no player index is asserted for an absent asset.
		CppInterface.playAudio("missing.wav", false);
		assertFalse(CppInterface.isPlayingAudio());
	}

}
