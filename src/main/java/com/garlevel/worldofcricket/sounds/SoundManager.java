/*
 * Keeps one shared audio manager that loads the game's sound assets in stages and plays each one
 * either through a SoundPool (type 0, short effects) or through its own MediaPlayer (type 1, menu
 * music, crowd loops and a few long clips). initSounds must be called with stages 0 to 7 in order:
 * stage 0 builds the pool and reads the saved mute flags, the later stages add sounds by index,
 * and stage 7 sets inited, without which isPlaying and stopSound do nothing. A sound's position in
 * soundList is the index every play and stop call uses, and playedSoundIndexes records the live
 * pool streams per index. The static state hooks map canvas and engine state numbers to menu music
 * (0) or the crowd loop (1), and MediaPlayer preparation runs on one background handler thread.
 */
package com.garlevel.worldofcricket.sounds;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;
import android.os.HandlerThread;

import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;

public final class SoundManager implements MediaPlayer.OnCompletionListener {
	public static SoundManager manager;
	public boolean isSoundOff;
	public boolean isMusicOff;
	/**
	 * Maps a pool sound's Integer index to an ArrayList of SoundPool stream IDs started for it;
	 * only the type 0 branch of playSound adds entries, and stopSound empties the lists.
	 */
	public Hashtable playedSoundIndexes;
	/**
	 * SoundFile entries whose list position is the sound index, filled by addSound.
	 */
	public ArrayList soundList;
	
	//android special
	public SoundPool mSoundPool;
	/**
	 * Maps a pool sound's index to the ID returned by SoundPool.load, which play needs.
	 */
	public HashMap mSoundPoolMap;
	public AudioManager  mAudioManager;
	public CricketGameActivity mContext;
	/**
	 * Set only at the end of initSounds stage 7.
	 */
	public boolean inited;
	/**
	 * Created lazily by getMediaPlayerHandler; every MediaPlayer preparation is posted here.
	 */
	public Handler mediaPlayerHandler;
	
	
	/**
	 * Synchronized so that two first calls cannot create two managers; both mute flags start false
	 * until loadSoundRMS overwrites them.
	 */
	public static synchronized SoundManager getInstance() {
	    if(manager == null) {
	    	manager = new SoundManager();
	    	manager.isSoundOff = false;
	    	manager.isMusicOff = false;
	    	manager.playedSoundIndexes = new Hashtable();
	    	manager.soundList = new ArrayList();
	    	manager.inited=false;
	    }

	    return manager;
	}

	// sound 0 is the menu music, 1 the in-game crowd loop, 2 the crowd ambience
	public static void startSplash_StopIngame() {
        // The crowd loop is stopped before the menu music starts, and the isPlaying check keeps an
        // already playing menu track from being reset and prepared again.
        if (getInstance().isPlaying(1)) {
            getInstance().stopSound(1);
        }
        
        if (!getInstance().isPlaying(0)) {
            getInstance().playSound(0, true);
        }
	}

	
    public static void updateSoundInEngineState(int worldOfCricketEngineState) {
        // Engine states 29, 34 and 56 leave the current music alone, while any other state
        // switches to the looping crowd sound 1; for example state 10 stops sound 0 and starts
        // sound 1, and state 34 goes back to the menu music.
        if (worldOfCricketEngineState != 29 
        		&& worldOfCricketEngineState != 34 
        			&& worldOfCricketEngineState != 56) {
            if (getInstance().isPlaying(0)) {
                getInstance().stopSound(0);
            }
            
            if (!getInstance().isPlaying(1)) {
                getInstance().playSound(1, true);
            }
        }
        
        if (worldOfCricketEngineState == 34) {
        	startSplash_StopIngame();
        }
    }
    
    
//******************start for sound handling
	public final void updateSoundInCanvasState(int canvasState) {
		// Canvas states 0, 3, 4 and 5 do not start menu music; state 3 is left to the engine-state
		// hook, as musicSwitchToggle shows, and states 4 and 5 silence all three music tracks.
		if (canvasState != 3 
				&& canvasState != 0 
				&& canvasState != 4 
				&& canvasState != 5) {
			startSplash_StopIngame();
		}

		if (canvasState == 4 || canvasState == 5) {
			stopSound(0);
			stopSound(1);
			stopSound(2);
		}
	}

	public final void StopAllSounds() {
		try {
			// Pool streams are stopped through stopSound, which empties each list but leaves the
			// keys in place, so the enumeration is not disturbed.
			Enumeration keys = playedSoundIndexes.keys();
			while (keys.hasMoreElements()) {
				stopSound((Integer) keys.nextElement());
			}
			for (int i = 0; i < soundList.size(); i++) {
				SoundFile file = (SoundFile) soundList.get(i);
				// Every MediaPlayer sound is reset whether or not it was playing, so it returns to
				// the idle state and the next playSound can set its data source again.
				if (file.type == 1) {
					try {
						if (file.player.isPlaying()&&!file.isStop) {
							file.player.stop();
							file.isStop=true;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					file.player.reset();
				}

			}
		} catch (ArrayIndexOutOfBoundsException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public final void loadSoundRMS() {
		// Each saved flag is read only when present, so the false defaults from getInstance hold
		// on a first run; the stored values must be Boolean.
		if(GlobalStorage.getInstance().getValue("cricket_isVolume")!=null){
			isSoundOff = (Boolean) GlobalStorage.getInstance().getValue("cricket_isVolume");
		}
		if(GlobalStorage.getInstance().getValue("cricket_isMusic")!=null){
			isMusicOff = (Boolean)GlobalStorage.getInstance().getValue("cricket_isMusic");
		}
	}

	public final void musicSwitchToggle() {
		// The new value is saved before acting on it, so the choice persists even if playback
		// fails.
		isMusicOff = !isMusicOff;
		GlobalStorage.getInstance().addValue(isMusicOff, "cricket_isMusic");
		// When music is turned back on, canvas state 3 defers to the engine state and other canvas
		// states use the canvas mapping, so the right track for the current screen resumes.
		if (!isMusicOff) {
			if (WorldOfCricketCanvas.worldOfCricketCanvasState == 3) {
				updateSoundInEngineState(WorldOfCricketEngine.worldOfCricketEngineState);
			} else {
				updateSoundInCanvasState(WorldOfCricketCanvas.worldOfCricketCanvasState);
			}
		} else {
			stopSound(0);
			stopSound(1);
			stopSound(2);
		}
	
	}
    
    public final void playSound(int soundIndex) {
		// Plays once without looping, and only for sounds enabled in PLAYABLE_SOUNDS_ARRAY after
		// loading is complete; soundIndex must lie within that array.
		if (SoundDesigher.PLAYABLE_SOUNDS_ARRAY[soundIndex] == 1) {
			if (!inited)
				return;
			playSound(soundIndex, false);
			
		}

	}
	
	public final void stopSound(int soundIndex) {
		// A MediaPlayer sound is always marked stopped, so a pending preparation does not start
		// it; it is stopped and reset only while it is actually playing.
		if (soundIndex >= soundList.size())
			return;
		
		if (!inited)
			return;
		SoundFile file = (SoundFile) soundList.get(soundIndex);
		// For a pool sound, every recorded stream is stopped and removed; the finally removes the
		// head entry even when stop throws, although the exception then leaves the loop.
		if (file.type == 1) {
			file.isStop=true;
			if (file.player != null) { 
				if (file.player.isPlaying()) {
					file.player.stop();
					file.player.reset();
				}
			}
		} else {
			if (!isPlaying(soundIndex))
				return;

			ArrayList list = (ArrayList) this.playedSoundIndexes.get(soundIndex);
			if (list != null) {
				while (list.size() > 0) {
					try {
						int streamID = (Integer) list.get(0);
						mSoundPool.stop(streamID);

					} finally {
						list.remove(0);
					}
				}
			}

		}
	}

	public final void stopSoundAndMusic(boolean async) {
		// The async form runs StopAllSounds on a new thread so the caller is not blocked by
		// MediaPlayer stop and reset.
		if (async) {
			new Thread(new Runnable() {

				public void run() {
					StopAllSounds();
				}
			}).start();
		} else {
			StopAllSounds();
		}
	}
//******************end for sound handling	
	
	
	
	
//******************start for android sound handling	
	public final boolean isPlaying(int soundIndex) {
		if (soundIndex >= soundList.size())
			return false;
		if (!inited)
			return false;
		SoundFile file = (SoundFile) this.soundList.get(soundIndex);
		// A MediaPlayer sound counts as playing only after preparation has finished and start has
		// run, so it reads false while it is still being prepared.
		if (file.type == 1) {
			return file.player.isPlaying();
		} else {
			// A pool sound counts as playing while any stream ID is recorded; IDs are removed only
			// by stopSound, so a one-shot effect that has ended still counts until it is stopped.
			ArrayList list = (ArrayList) this.playedSoundIndexes.get(soundIndex);

			if (list != null) {
				if (list.size() > 0)
					return true;
			} else {
				return false;
			}
			return false;
		}
	}
	
	// type 1 sounds are streamed through a MediaPlayer, type 0 sounds are loaded into the SoundPool
	public final void initSounds(CricketGameActivity context, int soundLoadIndex) {
        switch (soundLoadIndex) {
            case 0: {
            	// Stage 0 must run before any other stage because addSound needs mContext,
            	// mSoundPool and mSoundPoolMap.
            	mContext=context;
            	getInstance().loadSoundRMS();
        	    // SoundPool Creation
	            final AudioAttributes audioAttrib = new AudioAttributes.Builder()
	                    .setUsage(AudioAttributes.USAGE_GAME)
	                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
	                    .build();
	            SoundPool.Builder builder= new SoundPool.Builder();
	            // At most 10 pool streams sound at the same time.
	            builder.setAudioAttributes(audioAttrib).setMaxStreams(10);
	            mSoundPool = builder.build();
        	    
        	    mSoundPoolMap = new HashMap();
        	    mAudioManager = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
            	break;
            }
            case 1: {
            	// Each stage adds its sounds in ascending index order because add(index, file)
            	// inserts at that list position, and an index beyond the current list size throws.
            	addSound(0, 1, "Menu BG.ogg", context);
            	break;
            }
            case 2: {
            	addSound(1, 1, "crowd-mcg-ambience-chantin.ogg", context);
            	addSound(2, 1, "crowd-ambience-medium0.ogg",context);
            	break;
            }
            case 3: {
            	addSound(3, 0, "spnier_ball_throw.ogg",context);
            	addSound(4, 0, "bat_hitting_ball.ogg",context);
            	addSound(5, 0, "bowled.ogg",context);
            	// Without this break case 3 fell into case 4 and added sounds 6-18 twice, which
            	// shifted every later list position.
            	break;
            }
            case 4: {
            	addSound(6, 0, "four_or_six.ogg",context);
            	addSound(7, 0, "LBW.ogg",context);
            	addSound(8, 0, "BooSound.ogg",context);
            	addSound(9, 0, "random_bg_sound.ogg",context);
            	addSound(10, 0, "run_out.ogg",context);
            	addSound(11, 0, "timing_perfect_sound.ogg",context);
    			addSound(12, 0, "Coin Throw Sound.ogg",context);
    			addSound(13, 0, "coins collect.ogg",context);
    			addSound(14, 0, "Toss Dropping coins.ogg",context);
    			addSound(15, 0, "popup_Opern_Close.ogg",context);
    			addSound(16, 0, "placecoins.wav",context);
    			addSound(17, 0, "ButtonClick.ogg",context);
    			addSound(18, 0, "coin add.ogg",context);
    			break;
            }
            case 5: {
            	addSound(19, 0, "Good_running_between_wickets_01.ogg",context);
            	addSound(20, 0, "Run_one_02.ogg",context);
            	addSound(21, 0, "Runs_2_03.ogg",context);
            	addSound(22, 0, "Runs_3_04.ogg",context);
            	addSound(23, 0, "Easy_Single_05.ogg",context);
            	addSound(24, 0, "Good_shot_08.ogg",context);
            	addSound(25, 0, "Hit_nicely_gap_4_runs_11.ogg",context);
            	addSound(26, 0, "Runs_4_12.ogg",context);
            	addSound(27, 0, "Brillant_Timing_4_Runs_13.ogg",context);
            	addSound(28, 0, "He_goes_for_big_one_14.ogg",context);
            	addSound(29, 0, "That_Huge_16.ogg",context);
            	addSound(30, 0, "That_Cleared_the_boundary_17.ogg",context);
            	addSound(31, 0, "It_Going_All_6_18.ogg",context);
            	addSound(32, 0, "Big_Big_Shot_19.ogg",context);
            	break;
            }
            case 6: {
            	addSound(33, 0, "Runs_6_20.ogg",context);
            	addSound(34, 0, "Poor_Timing_23.ogg",context);
            	addSound(35, 0, "Its_Taken_23.ogg",context);
            	addSound(36, 0, "He_is_got_Catch_24.ogg",context);
            	addSound(37, 0, "Sensational_Catch _Out_25.ogg",context);
            	addSound(38, 0, "Umpire_gives_No_Ball_26.ogg",context);
            	addSound(39, 0, "Bowler_shakes_Wide_Ball_27.ogg",context);
            	addSound(40, 0, "It_a_Free_Hit_28.ogg",context);
            	addSound(41, 0, "Runout_29.ogg",context);
            	addSound(42, 0, "Batsman_in_trouble_30.ogg",context);
            	addSound(43, 0, "Nice_bowling_33.ogg",context);
            	addSound(44, 0, "Beautifully_bowl_34.ogg",context);
            	addSound(45, 0, "Bang_Bowled_In_35.ogg",context);
            	addSound(46, 0, "Out_Given_LBW_36.ogg",context);
            	
    			break;
            }
            case 7: {
            	addSound(47, 0, "The_game_is_37.ogg",context);
            	addSound(48, 0, "Both_teams_make_38.ogg",context);
            	addSound(49, 0, "The_atmosphere_is_44.ogg",context);
            	addSound(50, 0, "Welcome_to_World_48.ogg",context);
    			addSound(51, 0, "Upgrade_Buy.ogg",context);
    			addSound(52, 0, "When timers turns to red.ogg",context);
    			
    			addSound(53, 1, "Booo.ogg",context);
    			addSound(54, 1, "Clap.ogg",context);
    			addSound(55, 1, "Firework.ogg",context);
    			// Sounds 56-63 follow 55: added in case 6, before 47-55, they took the wrong list
    			// positions (add(index) inserts at the list position).
    			addSound(56, 0, "Winking Face.ogg",context);
    			addSound(57, 0, "Winking Face.ogg",context);
    			addSound(58, 0, "Winking Face.ogg",context);
    			addSound(59, 0, "Winking Face.ogg",context);
    			addSound(60, 0, "Winking Face.ogg",context);
    			addSound(61, 0, "Winking Face.ogg",context);
    			addSound(62, 0, "Winking Face.ogg",context);
    			addSound(63, 0, "Winking Face.ogg",context);
            	inited=true;
            	break;
            }

        }
    }
    
	public final void playSound(int playID, boolean loop) {
		// Nothing starts while the screen is off, and the music flag blocks only indexes 0, 1 and
		// 2 while the sound flag blocks every other index; for example with isMusicOff true, sound
		// 1 returns here and sound 17 still plays unless isSoundOff is true.
		if(!CricketGameActivity.wasScreenOn) return;
		if (isMusicOff
				&& (playID == 0
						|| playID == 2 || playID == 1))
			return;
		if (isSoundOff
				&& (playID != 0 && playID != 2 && playID != 1))
			return;
		// Any Throwable in this method is swallowed, so a failed play is silent to the caller.
		try {
			if (playID >= soundList.size())
				return;

			SoundFile file = (SoundFile) soundList.get(playID);
			
			if (file.type == 1) {
				// isStop is cleared on the caller's thread before posting, so a stopSound that
				// runs before preparation finishes sets it again and onPrepared then skips start.
				file.isStop=false;
				getMediaPlayerHandler().post(new Runnable() {
						public void run() {
							MediaPlayer player = file.player;
							try {
								// reset returns the player to the idle state, the only state in
								// which setDataSource is accepted, and it also clears any earlier
								// looping setting.
								player.reset();
								try {
									AssetFileDescriptor afd = mContext.getAssets().openFd(file.path);
									if (playID == 0) {
										player.setOnCompletionListener(SoundManager.this);
									}
									player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),afd.getLength());
									afd.close();
								} catch (Exception e) {
									
									if (playID == 0) {
										player.setOnCompletionListener(SoundManager.this);
									}
									e.printStackTrace();
									return;
								}
								
								
								// Looping is set only when requested, and it lasts until the next
								// reset.
								if (loop)
									player.setLooping(true);
								
								player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
									public void onPrepared(MediaPlayer mp) {
										// Playback starts only once asynchronous preparation
										// finishes, unless the sound was stopped meanwhile.
										if (!file.isStop)
											mp.start();
										} 
								}); 
								// prepareAsync returns at once, and the listener above starts
								// playback when preparation completes.
								player.prepareAsync();
							} catch (Exception e) {
								e.printStackTrace();
							} catch (Throwable t) {
								t.printStackTrace();
							}
						}
			    });
			} else {
				ArrayList playList = (ArrayList) this.playedSoundIndexes.get(playID);
				if (playList == null) {
					playList = new ArrayList();
					this.playedSoundIndexes.put(playID, playList);
				}
				
				float volume;
				mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
				// Both channels always play at full volume 1.
				volume = 1;
				int streamID = 0;
				// A loop value of -1 repeats forever and 0 plays once; priority is 1 and the rate
				// is normal (1f).
				if (loop) {
					
					streamID = mSoundPool.play((Integer) mSoundPoolMap.get(playID), volume, volume, 1, -1, 1f);
				} else {
					streamID = mSoundPool.play((Integer) mSoundPoolMap.get(playID), volume, volume, 1, 0, 1f);
				}
				// SoundPool returns stream ID 0 when play fails, so a failed play is never
				// recorded as playing.
				if (streamID != 0)
					playList.add(streamID);

			}

		} catch (Throwable t) {
		}
	}
	
    public final void addSound(int index, int type, String sound, CricketGameActivity context) {
		// Indexes disabled in PLAYABLE_SOUNDS_ARRAY are skipped, and paths are relative to the
		// assets "sound" folder.
		if (SoundDesigher.PLAYABLE_SOUNDS_ARRAY[index] == 1) {
			String path = "sound" + "/" + sound;
			SoundFile file = new SoundFile();
			file.isStop=false;
			file.type = type;
			file.path = path;
			soundList.add(index, file);
			if (type == 0)
			{
				// A failed load is only printed, so the SoundFile stays in the list without a
				// mSoundPoolMap entry.
				try {
	    			AssetFileDescriptor afd = context.getAssets().openFd(path);
	    			mSoundPoolMap.put(index, mSoundPool.load(afd, 1));
	    			afd.close();
	    		} catch (Exception e) {
	    				e.printStackTrace();	    				
	    		}
			} else
				file.player = new MediaPlayer();
		}
	}
	
    /**
     * Synchronized so that only one HandlerThread is ever started, which means all MediaPlayer
     * preparation runs one request at a time on its looper.
     */
    public final synchronized Handler getMediaPlayerHandler() {
		if (this.mediaPlayerHandler == null) {
			HandlerThread thread = new HandlerThread("SoundMediaPlayer");
			thread.start();

			this.mediaPlayerHandler = new Handler(thread.getLooper());
		}
		return this.mediaPlayerHandler;
	}
	
	/**
	 * Registered only for sound 0 in playSound; it does nothing when playback ends.
	 */
	@Override
	public final void onCompletion(MediaPlayer mp) {

	}
	
	/**
	 * Holds one sound's settings: type 1 uses player and isStop, and type 0 leaves player null and
	 * is played through the pool.
	 */
	public static final class SoundFile {
		public int type; //stream_type / MediaPool_type
		
		//android's stream-type
		public boolean isStop;
		public MediaPlayer player;
		public String path;
	}
	
//******************end for android sound handling		
	
}
