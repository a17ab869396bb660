// Stand-in for the BASIC runtime's SoundPoolWrapper: short sounds from the assets.
package anywheresoftware.b4a.audio;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

@SuppressWarnings("deprecation")
public class SoundPoolWrapper extends AbsObjectWrapper<SoundPool> {
	public void Initialize(int maxStreams) {
		setObject(new SoundPool(maxStreams, AudioManager.STREAM_MUSIC, 0));
	}

	public int Load(String dir, String fileName) throws java.io.IOException {
		if (!dir.equals(File.ASSETS_DIR))
			return getObject().load(new java.io.File(dir, fileName).getPath(), 1);
		AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName);
		int id = getObject().load(fd, 1);
		fd.close();
		return id;
	}

	public int Play(int soundId, float leftVolume, float rightVolume, int priority, int loop, float rate) {
		return getObject().play(soundId, leftVolume, rightVolume, priority, loop, rate);
	}

	public void Pause(int streamId) {
		getObject().pause(streamId);
	}

	public void Resume(int streamId) {
		getObject().resume(streamId);
	}
}
