/*
 * Holder for one GameParametersGO reference, read and replaced only through its two accessors.
 */
package com.symenia.games.wordfinddeluxe.go.gameparameters;

public class GameParametersJSONGO {
    private GameParametersGO gameParameters;

    public GameParametersGO getGameParameters() {
        return gameParameters;
    }

    public void setGameParameters(GameParametersGO gameParameters) {
        this.gameParameters = gameParameters;
    }
}
