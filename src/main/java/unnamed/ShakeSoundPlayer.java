package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import cn.ralrotra.client2303201.R;

import java.util.HashMap;

/**
 * The shake sound, loaded once into a sound pool on the media stream, and the audio manager that
 * gives the media volume to play it at.
 */
public final class ShakeSoundPlayer {
	public AudioManager audioManager;
	public SoundPool soundPool;
	// Pool sound ids by number; 1 is the shake sound.
	public HashMap<Integer, Integer> soundIds = new HashMap<Integer, Integer>();

	public ShakeSoundPlayer(Context context) {
		this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		this.soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		this.soundIds.put(1, this.soundPool.load(context, R.raw.shake, 1));
	}
}
