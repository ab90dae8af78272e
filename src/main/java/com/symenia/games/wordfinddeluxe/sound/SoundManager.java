/*
 * Keeps the four game sounds fetched from a loaded AssetManager in a map keyed by asset name, and
 * plays one on request while the sound flag is on. init must run before play, and the flag starts
 * false, so play stays silent until setActive(true) is called.
 */
package com.symenia.games.wordfinddeluxe.sound;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.symenia.games.wordfinddeluxe.asset.Assets;

import java.util.HashMap;
import java.util.Map;

public class SoundManager {

	private Map<String, Sound> soundsMap;

	private boolean soundActive;


	public void init(AssetManager p_assetManager) {
		soundsMap = new HashMap<String, Sound>();
		soundsMap.put(Assets.SOUND_BUTTON, p_assetManager.get(Assets.SOUND_BUTTON, Sound.class));
		soundsMap.put(Assets.SOUND_LETTER, p_assetManager.get(Assets.SOUND_LETTER, Sound.class));
		soundsMap.put(Assets.SOUND_LEVEL_COMPLETED, p_assetManager.get(Assets.SOUND_LEVEL_COMPLETED, Sound.class));
		soundsMap.put(Assets.SOUND_WORD_COMPLETED, p_assetManager.get(Assets.SOUND_WORD_COMPLETED, Sound.class));
	}

	public void setActive(boolean p_soundActive) {
		soundActive = p_soundActive;
	}

	public boolean isActive() {
		return soundActive;
	}

	public void play(String p_soundName) {
		// Only names that init put in the map can be played; any other key finds no entry.
		if(soundActive)
			soundsMap.get(p_soundName).play();
	}
}
