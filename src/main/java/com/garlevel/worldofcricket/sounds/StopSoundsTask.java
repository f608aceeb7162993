package com.garlevel.worldofcricket.sounds;

/**
 * Sound job run on its own thread: classId 0 stops every sound and the music (used when the
 * activity pauses).
 */
public final class StopSoundsTask implements Runnable {

	public final SoundManager manager;
	public final int classId;

	public StopSoundsTask(SoundManager manager, int classId) {
		this.manager = manager;
		this.classId = classId;
	}

	@Override
	public void run() {
		switch (classId) {
		case 0:
			manager.StopAllSounds();
			break;
		default:
			break;
		}
	}
}
