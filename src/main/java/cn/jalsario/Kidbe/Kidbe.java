/*
 * Starts the app by building a Player tied to this activity and passing it to CppInterface.init
 * each time onCreate runs.
 */
package cn.jalsario.Kidbe;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launcher activity, a plain Activity in place of the game engine's own: hands the game's Player
 * to CppInterface before the native code calls it.
 */
public class Kidbe extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Comes after super.onCreate, so the activity is set up before Player receives it.
		CppInterface.init(new Player(this));
	}

}
