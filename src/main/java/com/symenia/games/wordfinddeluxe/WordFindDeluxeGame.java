/*
 * Central game object shared by every platform. create loads game parameters, resolves and stores
 * the language, and sets up text, sound, save data and the clue count; it then shows the loading
 * screen and starts the optional ad, tracker and store services. Screens call back into it to
 * record cleared levels, save and restore board state, spend or add clues, change language, and
 * trigger ads, purchases and rating. Progress lives in savedData and numClues, and clue and
 * progress changes are written through SaveDataManager as they happen. Purchase and restore
 * outcomes reach the current screen only when it is a GameScreen.
 */
package com.symenia.games.wordfinddeluxe;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.utils.Json;
import com.symenia.games.wordfinddeluxe.ad.AdInterface;
import com.symenia.games.wordfinddeluxe.go.StoreItem;
import com.symenia.games.wordfinddeluxe.go.gameparameters.GameParametersJSONGO;
import com.symenia.games.wordfinddeluxe.go.leveldata.LevelDataJSONGO;
import com.symenia.games.wordfinddeluxe.go.savedata.CategoryGO;
import com.symenia.games.wordfinddeluxe.go.savedata.LevelGO;
import com.symenia.games.wordfinddeluxe.go.savedata.SaveDataJSONGO;
import com.symenia.games.wordfinddeluxe.go.savedata.SubcategoryGO;
import com.symenia.games.wordfinddeluxe.go.savedstate.LetterGO;
import com.symenia.games.wordfinddeluxe.go.savedstate.SavedStateGO;
import com.symenia.games.wordfinddeluxe.localization.TextManager;
import com.symenia.games.wordfinddeluxe.savedata.SaveDataManager;
import com.symenia.games.wordfinddeluxe.screen.GameScreen;
import com.symenia.games.wordfinddeluxe.screen.LoadingScreen;
import com.symenia.games.wordfinddeluxe.sound.SoundManager;
import com.symenia.games.wordfinddeluxe.store.StoreInterface;
import com.symenia.games.wordfinddeluxe.tracker.TrackerInterface;
import com.symenia.games.wordfinddeluxe.ui.LetterLabel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * {@link com.badlogic.gdx.ApplicationListener} implementation shared by all platforms.
 */
public class WordFindDeluxeGame extends Game {
    public AssetManager assetManager;
    private Json json;
    public GameParametersJSONGO gameParameters;
    public LevelDataJSONGO levelData;
    /**
     * Loaded tree of categories, subcategories and levels; levelComplete edits it in place and
     * setLanguage replaces it.
     */
    public SaveDataJSONGO savedData;
    public String language;
    public TextManager textManager;
    private SaveDataManager saveDataManager;
    public SoundManager soundManager;
    /**
     * May be null; create and showInterstitial check it before every call.
     */
    private AdInterface adInterface;
    /**
     * Null when the platform has no store; hasStore, purchaseProduct and restorePurchases all
     * depend on that check.
     */
    private StoreInterface storeInterface;
    /**
     * Current clue count mirrored in SaveDataManager; each change made here is followed by
     * setNumClues.
     */
    private int numClues;
    public TrackerInterface trackerInterface;
    /**
     * Levels completed since this object was built, starting at 0; it drives clue awards every
     * fifth level and interstitials every tenth.
     */
    public int levelsCompletedCounter;
    public List<StoreItem> storeItems;

    public WordFindDeluxeGame (AdInterface adInterface, TrackerInterface trackerInterface, StoreInterface storeInterface) {
        super();

        this.adInterface = adInterface;
        this.trackerInterface = trackerInterface;
        this.storeInterface = storeInterface;
    }

    public void create () {
        assetManager = new AssetManager();
        json = new Json();
        // Parameters are read first because both the language fallback and the first-launch clue
        // count come from them.
        gameParameters = json.fromJson(GameParametersJSONGO.class, Gdx.files.internal("data/gameParameters.json"));
        saveDataManager = new SaveDataManager(this);
        language = saveDataManager.getLanguage();

        // Null means no language was saved yet. The device locale is used only if it appears in
        // the supported list; otherwise, or if the lookup throws, the default language is used.
        // Storing the result lets later launches skip this block.
        if(language == null){
            try{
                language = Locale.getDefault().getLanguage();
                if(!gameParameters.getGameParameters().getLanguages().contains(language)){
                    language = gameParameters.getGameParameters().getDefaultLanguage();
                }
            }catch (Exception e){
                language = gameParameters.getGameParameters().getDefaultLanguage();
            }
            saveDataManager.setLanguage(language);
        }

        // Text depends on the resolved language, so it is created only after the block above.
        textManager = TextManager.create(language);
        soundManager = new SoundManager();
        soundManager.setActive(!saveDataManager.getSoundDisabled());
        setScreen(new LoadingScreen(this));

        savedData = saveDataManager.getSaveData();

        // On the first launch the flag is false, so it is set and the clue count is seeded from
        // the parameters; later launches read the stored count instead.
        if(saveDataManager.getFirstLogin() == false){
            saveDataManager.setFirstLogin(true);
            numClues = gameParameters.getGameParameters().getNumClues();
            saveDataManager.setNumClues(numClues);
        }else{
            numClues = saveDataManager.getNumClues();
        }

        // Each optional service is skipped when its interface is null; the banner is shown right
        // after the ad service is initialized.
        if(adInterface != null){
            adInterface.initialize();
            adInterface.showBanner();
        }

        if(trackerInterface != null){
            trackerInterface.initTracker();
        }

        if(storeInterface != null){
            storeInterface.init();
        }
    }

    /**
    * Loads level data for the current language from data/levelData_xx.json
    */
    public void loadLevelData(){
        // The file name is built from the language, so "en" gives data/levelData_en.json. The json
        // reader is created in create, so this must not run before it.
        levelData = json.fromJson(LevelDataJSONGO.class, Gdx.files.internal("data/levelData_" + language + ".json").readString("UTF8"));
    }

    /**
    * Level is going to be marked as cleared in saveDataManager
    * Also a clue could be given: one every fifth completed level, when there is no store and fewer than 9 clues.
    */
    public void levelComplete(String category, String subcategory, int level){
        //Level is saved as cleared
        for(int i = 0 ; i < savedData.getSaveData().getCategories().size() ; i++){
            // Only the first matching category, subcategory and level are changed, and each break
            // stops its loop once the match is handled. If no level matches, nothing is marked,
            // but the data is still saved and the counter still rises.
            if(savedData.getSaveData().getCategories().get(i).getCategoryName().equals(category)){
                for(int j = 0 ; j < savedData.getSaveData().getCategories().get(i).getSubcategories().size() ; j++){
                    if(savedData.getSaveData().getCategories().get(i).getSubcategories().get(j).getSubcategoryName().equals(subcategory)){
                        for(int k = 0 ; k < savedData.getSaveData().getCategories().get(i).getSubcategories().get(j).getLevels().size() ; k++){
                            if(savedData.getSaveData().getCategories().get(i).getSubcategories().get(j).getLevels().get(k).getLevelNumber() == level){
                                savedData.getSaveData().getCategories().get(i).getSubcategories().get(j).getLevels().get(k).setLevelCleared(true);
                                break;
                            }
                        }
                        break;
                    }
                }
                break;
            }
        }
        saveDataManager.saveData();
        levelsCompletedCounter++;
        //Without a store, a clue is awarded every fifth completed level
        if((!hasStore() && levelsCompletedCounter % 5 == 0) && getScreen() instanceof GameScreen){
            // The counter rises before this check, so the 5th, 10th and 15th completions qualify.
            // With no store and on a GameScreen, a count of 8 becomes 9; at 9 or more no clue is
            // given.
            if(numClues < 9){
                addClue();
                ((GameScreen)getScreen()).clueAwarded();
            }
        }
    }

    public boolean isAppRated(){
        return saveDataManager.isAppRated();
    }

    /**
     * The app is marked as rated before any page opens. Only Android and iOS open a page; other
     * platforms just record the flag.
     */
    public void rateApp(){
        saveDataManager.saveAppRated();

        if(Gdx.app.getType() == Application.ApplicationType.Android){
            Gdx.net.openURI("market://details?id=com.symenia.games.wordfinddeluxe");
        }else if(Gdx.app.getType() == Application.ApplicationType.iOS){
            Gdx.net.openURI("https://itunes.apple.com/us/app/id881507635");
        }
    }

    public void eraseData(){
        saveDataManager.eraseData();
    }

    /**
    * Creates a new SavedStateGO Object and keep it in saved data for next access
    */
    public void saveLevelState(String category, String subcategory, int levelNumber, LetterLabel[][] letters, ArrayList<String> wordsFound){
        // Each grid cell becomes one LetterGO, with the outer index as column, the inner index as
        // row and the state stored by enum name. A 10 by 10 grid yields 100 entries in column
        // order.
        SavedStateGO savedState = new SavedStateGO();
        savedState.setWordsFound(wordsFound);
        ArrayList<LetterGO> letterList = new ArrayList<LetterGO>();
        for(int i = 0 ; i < letters.length ; i++){
            for(int j = 0 ; j < letters[i].length ; j++){
                LetterGO letter = new LetterGO();
                letter.setLetter(letters[i][j].getText().toString());
                letter.setCol(i);
                letter.setRow(j);
                letter.setState(letters[i][j].getState().name());
                letterList.add(letter);
            }
        }
        savedState.setLetters(letterList);
        saveDataManager.saveLevelState(category, subcategory, levelNumber, savedState);
    }

    /**
    * Returns a SavedStateGO object found at save data
    */
    public SavedStateGO getSavedLevelState(String category, String subcategory, int levelNumber){
        return saveDataManager.getSavedLevelState(category, subcategory, levelNumber);
    }

    public boolean isSoundEnabled(){
        return soundManager.isActive();
    }

    /**
    * Sets sound enabled flag
    */
    public void setSoundEnabled(boolean isSoundEnabled){
        // Stored as a disabled flag, hence the negation; create reads it back the same way.
        saveDataManager.setSoundDisabled(!isSoundEnabled);
        soundManager.setActive(isSoundEnabled);
    }

    public Integer getNumClues(){
        return numClues;
    }

    /**
    * Adds a single clue
    */
    public void addClue(){
        numClues++;
        saveDataManager.setNumClues(numClues);
    }

    /**
    * Adds many clues
    */
    public void addClues(int numClues){
        // Unlike addClue, this also tells a GameScreen that a purchase succeeded. For example, 3
        // clues plus 10 gives 13, saved at once.
        this.numClues += numClues;
        saveDataManager.setNumClues(this.numClues);

        if(getScreen() instanceof GameScreen){
            ((GameScreen)getScreen()).purchaseSuccessful();
        }
    }

    public void unlimitedCluesPurchased(){
        saveDataManager.setUnlimitedClues(true);
        if(getScreen() instanceof GameScreen){
            ((GameScreen)getScreen()).purchaseSuccessful();
        }
    }

    /**
     * Sets the same stored flag as a purchase, but the screen gets the restore callback instead of
     * the success one.
     */
    public void unlimitedCluesRestored(){
        saveDataManager.setUnlimitedClues(true);

        if(getScreen() instanceof GameScreen){
            ((GameScreen)getScreen()).unlimitedCluesRestored();
        }
    }
    /**
    * Use a single clue
    */
    public void useClue(){
        numClues--;
        saveDataManager.setNumClues(numClues);
    }

    public void setStoreItems(List<StoreItem> storeItems){
        this.storeItems = storeItems;
    }

    public List<StoreItem> getStoreItems(){
        return storeItems;
    }

    public boolean hasStore(){
        return storeInterface != null;
    }

    public boolean hasUnlimitedClues(){
        return saveDataManager.getUnlimitedClues();
    }

    /**
    * Shows Interstitial ad only if ad should be shown
    */
    public void showInterstitial(){
        // Passes at counter values 0, 10, 20 and so on, and only with an ad interface. Repeated
        // calls between completions give the same result.
        if(levelsCompletedCounter % 10 == 0 && adInterface != null){
            adInterface.showInterstitialBanner();
        }
    }

    public void purchaseProduct(String productId){
        if(storeInterface != null){
            storeInterface.purchaseProduct(productId);
        }
    }

    public void restorePurchases(){
        if(storeInterface != null){
            storeInterface.restorePurchases();
        }
    }

    public void purchaseCancelled(){
        if(getScreen() instanceof GameScreen){
            ((GameScreen)getScreen()).purchaseCancelled();
        }
    }

    public void purchaseFailed(String message){
        if(getScreen() instanceof GameScreen){
            ((GameScreen)getScreen()).purchaseFailed(message);
        }
    }

    public void transactionRestoreComplete(){
        if(getScreen() instanceof GameScreen){
            ((GameScreen)getScreen()).transactionRestoreComplete();
        }
    }

    public void transactionRestoreFailed(){
        if(getScreen() instanceof GameScreen){
            ((GameScreen)getScreen()).transactionRestoreFailed();
        }
    }

    /**
    * Sets language at save data and text manager
    * levelData should be loaded to reload level info
    * savedData should be reloaded to reload category/subcategories names
    */
    public void setLanguage(String language){
        // Level data and save data are reloaded for the new language before the text manager is
        // rebuilt and the choice is stored.
        this.language = language;
        loadLevelData();
        savedData = saveDataManager.getSaveData();
        textManager = TextManager.create(language);
        saveDataManager.setLanguage(language);
    }

	@Override
        public void dispose () {
            super.dispose();
            // The asset manager is released after the base class has hidden the current screen.
            assetManager.dispose();
        }

        @Override
        public void render () {
            // Delegates to Game, which renders the current screen.
            super.render();
        }

        @Override
        public void resize (int width, int height) {
        }

        @Override
        public void pause () {
        }

        @Override
        public void resume () {
            // Each resume resets the GL clear colour to opaque white.
            Gdx.graphics.getGL20().glClearColor(1, 1, 1, 1);
        }
}
