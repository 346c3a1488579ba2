/*
 * Static entry points that forward each audio call to one shared Player; init must be called
 * first, because every other method uses the Player it stores.
 */
package cn.jalsario.Kidbe;

public class CppInterface {

	private static Player mPlayer = null;

	public static void playAudio(String fileName, boolean isLoop) {
		mPlayer.playAudio(fileName, isLoop);
	}

	public static void pauseAudio() {
		mPlayer.pauseAudio();
	}

	public static void resumeAudio() {
		mPlayer.resumeAudio();
	}

	public static void stopAudio() {
		mPlayer.stopAudio();
	}

	public static void sendSignal(String fileName) {
		mPlayer.sendSignal(fileName);
	}

	public static boolean isPlayingAudio() {
		return mPlayer.isPlayingAudio();
	}

	public static void init(Player player) {
		mPlayer = player;
	}

}
