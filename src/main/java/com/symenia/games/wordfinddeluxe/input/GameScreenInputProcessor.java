/*
 * Turns raw input and letter hover events into word-building on a GameScreen whose fields it reads
 * and writes directly. Every InputProcessor callback forwards the event to gameScreen.stage and
 * returns false; keyDown first handles back and backspace according to gameScreen.state.
 * letterEnter and letterExit change which LetterLabel is selected in each row of letterLabels.
 * updateWordLabels then rebuilds wordLabels, linePoints and lineImages from that selection, and
 * validateWord hands the joined word to GameScreen. Index i in letterLabels, wordLabels and
 * linePoints is the same word position, and lineImages[i] joins positions i and i+1.
 */
package com.symenia.games.wordfinddeluxe.input;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.MathUtils;
import com.symenia.games.wordfinddeluxe.asset.Assets;
import com.symenia.games.wordfinddeluxe.enums.GameScreenState;
import com.symenia.games.wordfinddeluxe.enums.LetterLabelState;
import com.symenia.games.wordfinddeluxe.screen.CategoryScreen;
import com.symenia.games.wordfinddeluxe.screen.GameScreen;
import com.symenia.games.wordfinddeluxe.ui.LetterLabel;

public class GameScreenInputProcessor implements InputProcessor {

    private GameScreen gameScreen;

    public GameScreenInputProcessor(GameScreen p_gameScreen) {
        gameScreen = p_gameScreen;
    }

    @Override
    public boolean keyDown(int keycode) {
        if(keycode == Keys.BACK || keycode == Keys.BACKSPACE){
            gameScreen.game.soundManager.play(Assets.SOUND_BUTTON);
            // Leaving the level saves its state before switching to the CategoryScreen of the same
            // category, and open popups are closed instead. In WORD_FOUND or PURCHASE_RESULT_POPUP
            // the key only plays the sound.
            if(gameScreen.state == GameScreenState.IN_PLAY || gameScreen.state == GameScreenState.LEVEL_COMPLETE) {
                gameScreen.saveLevelState();
                gameScreen.game.setScreen(new CategoryScreen(gameScreen.game, gameScreen.categoryName));
            }else if(gameScreen.state == GameScreenState.WORD_FOUND_POPUP){
                gameScreen.closeWordsFoundPopupAction();
            }else if(gameScreen.state == GameScreenState.CLUE_POPUP){
                gameScreen.cluesPopupNoButtonAction();
            }else if(gameScreen.state == GameScreenState.STORE_POPUP){
                gameScreen.closeStorePopupAction();
            }
        }
        // The key reaches the stage in every case, including after the back handling above.
        gameScreen.stage.keyDown(keycode);
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        gameScreen.stage.keyUp(keycode);
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        gameScreen.stage.keyTyped(character);
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        gameScreen.stage.touchDown(screenX, screenY, pointer, button);
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        gameScreen.stage.touchUp(screenX, screenY, pointer, button);
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        gameScreen.stage.touchDragged(screenX, screenY, pointer);
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        gameScreen.stage.mouseMoved(screenX, screenY);
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        gameScreen.stage.scrolled(amountX, amountY);
        return false;
    }

    /**
     * Acts only while IN_PLAY and finds the letter by identity in the grid. A letter in row i is
     * accepted only if i is 0 or some letter in row i-1 is selected, so letters must be chained in
     * row order. With three rows, entering a row 1 letter while row 0 has nothing selected is
     * ignored. With row 0 selected, the same entry idles rows 1 and 2 and then activates the new
     * letter, so going back to an earlier row drops every choice after it.
     */
    public void letterEnter(LetterLabel letter, float x, float y){
        if(gameScreen.state == GameScreenState.IN_PLAY) {
            for (int i = 0; i < gameScreen.letterLabels.length; i++) {
                for (int j = 0; j < gameScreen.letterLabels[i].length; j++) {
                    if(letter == gameScreen.letterLabels[i][j]){
                        //Verify if the previous letter is selected
                        boolean valid = false;
                        if(i == 0){
                            valid = true;
                        }else{
                            for (int prev = 0; prev < gameScreen.letterLabels[i - 1].length; prev++) {
                                if (gameScreen.letterLabels[i - 1][prev].getState() == LetterLabelState.SELECTED) {
                                    valid = true;
                                }
                            }
                        }
                        if(valid) {
                            //Idle all disabled or selected
                            for (int next = i; next < gameScreen.letterLabels.length; next++) {
                                for (int nextLine = 0; nextLine < gameScreen.letterLabels[next].length; nextLine++) {
                                    gameScreen.letterLabels[next][nextLine].setIdle();
                                }
                            }
                            //Select the current one
                            gameScreen.letterLabels[i][j].setActive();
                            gameScreen.game.soundManager.play(Assets.SOUND_LETTER);
                            updateWordLabels();
                            validateWord();
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the exited letter is idled, and later rows keep their state; any other exit keeps the
     * selection and just rechecks the word.
     */
    public void letterExit(LetterLabel letter, float x, float y){
        if(gameScreen.state == GameScreenState.IN_PLAY) {
            //leaving through the left side deselects the letter
            if (x < 0) {
                letter.setIdle();
                updateWordLabels();
                validateWord();
            }else{
                validateWord();
            }
        }
    }

    /**
     * Rebuilds all derived visuals from the letter states, so it can follow any selection change
     * without tracking what changed.
     */
    public void updateWordLabels(){
        //clear word labels
        for (int i = 0; i < gameScreen.wordLabels.length; i++) {
            gameScreen.wordLabels[i].setText("");
        }
        //set letters on the corresponding labels
        for (int i = 0; i < gameScreen.letterLabels.length; i++) {
            boolean hasSelected = false;
            for (int j = 0; j < gameScreen.letterLabels[i].length; j++) {
                // If a row has several selected letters, the last one in the row sets both the
                // text and the line point.
                if (gameScreen.letterLabels[i][j].getState() == LetterLabelState.SELECTED) {
                    gameScreen.wordLabels[i].setText(gameScreen.letterLabels[i][j].getText());
                    hasSelected = true;
                    // The line anchor is the centre of the selected label; for example, x 40 with
                    // width 80 gives 80.
                    gameScreen.linePoints[i].set(gameScreen.letterLabels[i][j].getX() + gameScreen.letterLabels[i][j].getWidth() * 0.5f, gameScreen.letterLabels[i][j].getY() + gameScreen.letterLabels[i][j].getHeight() * 0.5f);
                }
            }
            if(!hasSelected){
                // (-1, -1) marks a row with no selection; the segment loop below tests only x < 0.
                gameScreen.linePoints[i].set(-1, -1);
            }
        }
        for (int i = 0; i < gameScreen.linePoints.length - 1; i++) {
            if(gameScreen.linePoints[i].x < 0 || gameScreen.linePoints[i + 1].x < 0){
                // A segment shows only between two adjacent selected rows. Otherwise it shrinks to
                // zero size, so a gap in the chain leaves no line.
                gameScreen.lineImages[i].setBounds(-1, -1, 0, 0);
            }else{
                gameScreen.lineImages[i].setPosition(gameScreen.linePoints[i].x, gameScreen.linePoints[i].y);
                // Length is the distance between the two centres: from (100, 200) to (160, 280) it
                // is sqrt(60² + 80²) = 100.
                float lineWidth = (float) Math.sqrt(Math.pow(gameScreen.linePoints[i + 1].x - gameScreen.linePoints[i].x, 2) + Math.pow(gameScreen.linePoints[i + 1].y - gameScreen.linePoints[i].y, 2));
                // Thickness is a quarter of gameScreen.lineWidth, and setting originY to half of
                // it centres the thickness on the rotation point.
                float lineHeight = gameScreen.lineWidth * 0.25f;
                gameScreen.lineImages[i].setSize(lineWidth, lineHeight);
                gameScreen.lineImages[i].setOriginY(lineHeight * 0.5f);
                // The angle comes from the slope: the example above gives atan(80 / 60), about
                // 0.927 rad or 53.13 degrees.
                float rotationRad = (float) Math.atan((gameScreen.linePoints[i + 1].y - gameScreen.linePoints[i].y) / (gameScreen.linePoints[i + 1].x - gameScreen.linePoints[i].x));
                gameScreen.lineImages[i].setRotation(rotationRad * MathUtils.radiansToDegrees);
            }
        }
    }

    /**
     * Joins the word labels in row order, and empty rows add nothing, so rows "C", "A", "" yield
     * "CA"; GameScreen.validateWord decides the outcome.
     */
    private void validateWord(){
        String word = "";
        for (int i = 0; i < gameScreen.wordLabels.length; i++) {
            word += gameScreen.wordLabels[i].getText();
        }
        gameScreen.validateWord(word);
    }
}
