/*
 * Queues the fonts, texture atlas and sounds the game needs, then advances loading one step per
 * frame and moves to the title screen once everything is in.
 */
package com.symenia.games.wordfinddeluxe.screen;

import com.badlogic.gdx.assets.loaders.BitmapFontLoader;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.symenia.games.wordfinddeluxe.WordFindDeluxeGame;
import com.symenia.games.wordfinddeluxe.asset.Assets;

public class LoadingScreen extends Screen {
    public LoadingScreen(WordFindDeluxeGame game) {
        super(game);

        // Linear filtering for both minification and magnification, shared by all three fonts.
        BitmapFontLoader.BitmapFontParameter bfParams = new BitmapFontLoader.BitmapFontParameter();
        bfParams.magFilter = Texture.TextureFilter.Linear;
        bfParams.minFilter = Texture.TextureFilter.Linear;

        game.assetManager.load(Assets.FONT_185, BitmapFont.class, bfParams);
        game.assetManager.load(Assets.FONT_64, BitmapFont.class, bfParams);
        game.assetManager.load(Assets.FONT_64_BOLD, BitmapFont.class, bfParams);
        game.assetManager.load(Assets.TEXTURES, TextureAtlas.class);
        game.assetManager.load(Assets.SOUND_BUTTON, Sound.class);
        game.assetManager.load(Assets.SOUND_LETTER, Sound.class);
        game.assetManager.load(Assets.SOUND_LEVEL_COMPLETED, Sound.class);
        game.assetManager.load(Assets.SOUND_WORD_COMPLETED, Sound.class);
        // Level data loads here, during construction, not through the asset queue.
        game.loadLevelData();
    }

    @Override
    public void render(float delta) {
        // update loads a slice of the queue per call, so the frame loop keeps running while
        // loading.
        if(game.assetManager.getProgress() < 1.0f) {
            game.assetManager.update();
        } else {
            // Runs only after loading finishes, so the asset manager it is handed already holds
            // the queued sounds.
            game.soundManager.init(game.assetManager);
            game.setScreen(new TitleScreen(game));
        }
    }
}
