/*
 * Builds a title-screen button for one category. It shows the category and subcategory name on the
 * left and the percentage of cleared levels on the right. The percentage comes from walking the
 * saved data's categories, subcategories and levels. A fully cleared category gets the completed
 * button style and white labels. A click passes the category name to the screen, which must be a
 * TitleScreen.
 */
package com.symenia.games.wordfinddeluxe.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.symenia.games.wordfinddeluxe.WordFindDeluxeGame;
import com.symenia.games.wordfinddeluxe.go.savedata.CategoryGO;
import com.symenia.games.wordfinddeluxe.go.savedata.LevelGO;
import com.symenia.games.wordfinddeluxe.go.savedata.SubcategoryGO;
import com.symenia.games.wordfinddeluxe.screen.Screen;
import com.symenia.games.wordfinddeluxe.screen.TitleScreen;

public class CategoryButton extends Button {

	private Label categoryLabel;
	private Label percentageLabel;

	public CategoryButton(Skin skin, String styleName, final Screen screen, WordFindDeluxeGame game, final String p_categoryName, String p_subcategoryName) {
		super(skin, styleName);
		
		setSize(screen.screenWidth * 0.93f, screen.screenHeight * 0.15f);
		
		String categoryName = p_categoryName + " - " + p_subcategoryName;
		// The skin must hold a label style named "category-" followed by the category name.
		String labelStyle = "category-" + p_categoryName;
		categoryLabel = new Label(categoryName, skin, labelStyle);
		categoryLabel.setAlignment(Align.left);
		categoryLabel.setFontScale(0.8f);

		// Count all levels of this category and how many of them are cleared
		float levelsCount = 0;
		float clearedLevelsCount = 0;
		// Only the first category whose name matches is counted; the break ends the search there.
		for(int i = 0; i < game.savedData.getSaveData().getCategories().size(); i++){
			if(game.savedData.getSaveData().getCategories().get(i).getCategoryName().equals(p_categoryName)){
				CategoryGO categoryGO = game.savedData.getSaveData().getCategories().get(i);
				for(int j = 0; j < categoryGO.getSubcategories().size(); j++){
					SubcategoryGO subcategoryGO = categoryGO.getSubcategories().get(j);
					for(int k = 0; k < subcategoryGO.getLevels().size(); k++){
						LevelGO levelGO = subcategoryGO.getLevels().get(k);
						levelsCount++;
						if(levelGO.isLevelCleared()){
							clearedLevelsCount++;
						}
					}
				}
				break;
			}
		}
		
		// Float division, then truncation: 7 cleared of 9 gives 0.777… × 100 = 77.7…, shown as
		// 77%. With no matching category or no levels, this is 0/0, which is NaN, and the int cast
		// turns it into 0.
		int percentage = (int)((clearedLevelsCount / levelsCount) * 100);
		String percentageText = percentage + "%";
		String percentageStyle = "category-" + p_categoryName;
		percentageLabel = new Label(percentageText, skin, percentageStyle);
		percentageLabel.setAlignment(Align.right);
		percentageLabel.setFontScale(0.8f);


		add(categoryLabel).uniform().size(getWidth() * 0.45f, getHeight());
		add(percentageLabel).uniform().size(getWidth() * 0.45f, getHeight());
		
		// This also holds when both counts are zero, so a category with no levels gets the
		// complete style while showing 0%.
		if(clearedLevelsCount == levelsCount){
			setStyle(skin.get("categoryCompleteButton", ButtonStyle.class));
			categoryLabel.setStyle(skin.get("whiteLabel", Label.LabelStyle.class));
			percentageLabel.setStyle(skin.get("whiteLabel", Label.LabelStyle.class));
		}

		addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				((TitleScreen) screen).categoryButtonAction(p_categoryName);
			}
		});
	}
}
