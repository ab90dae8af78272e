/*
 * Builds the screen for one category in the constructor. It first looks up the category's colour
 * in the level data and builds a skin from it, then lays out a title, a scrolling list of
 * subcategory buttons and a back button. The buttons come from the saved data, so each one shows
 * progress. Opening a subcategory hands the category and subcategory names to a new game screen.
 * Leaving always opens a fresh title screen rather than returning to an old one.
 */
package com.symenia.games.wordfinddeluxe.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.symenia.games.wordfinddeluxe.WordFindDeluxeGame;
import com.symenia.games.wordfinddeluxe.asset.Assets;
import com.symenia.games.wordfinddeluxe.go.leveldata.CategoryGO;
import com.symenia.games.wordfinddeluxe.go.savedata.SubcategoryGO;
import com.symenia.games.wordfinddeluxe.skin.SkinCreator;

/**
 * Lists a category's subcategories with their cleared and total levels. A subcategory opens the
 * game screen; the back button and the back key return to the title screen.
 */
public class CategoryScreen extends Screen {

	/**
	 * Strip reserved at the top for the banner, as on the game screen.
	 */
	private float BANNER_HEIGHT = screenWidth * 0.16f;

	public String categoryName;
	private Skin skin;

	/**
	 * The screen's size is read in the base constructor before this body runs, so the banner
	 * height and the later layout already have real values.
	 */
	public CategoryScreen(final WordFindDeluxeGame game, String categoryName) {
		super(game);

		this.categoryName = categoryName;

		// White is set as the clear colour, so the glClear in the base render paints a white
		// background.
		Gdx.graphics.getGL20().glClearColor(1f, 1f, 1f, 1);

		TextureAtlas atlas = game.assetManager.get(Assets.TEXTURES, TextureAtlas.class);
		BitmapFont font64 = game.assetManager.get(Assets.FONT_64, BitmapFont.class);
		BitmapFont font64Bold = game.assetManager.get(Assets.FONT_64_BOLD, BitmapFont.class);

		// Black is used when no level-data category has this name. The loop stops at the first
		// match, so a duplicate name takes the first category's colour.
		Color color = Color.BLACK;
		for (int i = 0; i < game.levelData.getLevelDataGO().getCategories().size(); i++) {
			CategoryGO category = game.levelData.getLevelDataGO().getCategories().get(i);
			if (category.getCategoryName().equals(categoryName)) {
				color = new Color(category.getCategoryColor().getR(), category.getCategoryColor().getG(),
						category.getCategoryColor().getB(), 1f);
				break;
			}
		}
		// The skin has to exist before buildStage, because every style name used there is looked
		// up in it.
		skin = SkinCreator.generateCategoryScreenSkin(atlas, font64, font64Bold, color);

		// The base constructor does not call buildStage, so a screen that skipped this call would
		// show nothing.
		buildStage();
	}

	@Override
	public void buildStage() {
		// Clears the stage so a second call rebuilds the layout instead of stacking a copy over
		// it.
		stage.clear();

		// rectangles
		Rectangle backButtonRectangle = new Rectangle(screenWidth * 0.05f, screenWidth * 0.014f,
				screenWidth * 0.143f, screenWidth * 0.143f);
		Rectangle titleRectangle = new Rectangle(screenWidth * 0.035f, screenHeight - BANNER_HEIGHT - screenWidth * 0.2f,
				screenWidth * 0.93f, screenWidth * 0.18f);
		// The scroll pane fills the gap between the back button and the title, with a margin of
		// 0.03 × width on each side. For a 1000 × 1600 display, its bottom is 14 + 143 + 30 = 187,
		// the title sits at 1600 − 160 − 200 = 1240, and so the height is 1240 − 30 − 187 = 1023.
		Rectangle scrollPaneRectangle = new Rectangle(screenWidth * 0.035f, backButtonRectangle.y + backButtonRectangle.height
				+ screenWidth * 0.03f, screenWidth * 0.93f, 0);
		scrollPaneRectangle.height = titleRectangle.y - screenWidth * 0.03f - scrollPaneRectangle.y;

		Label titleLabel = new Label(categoryName, skin, "titleLabel");
		titleLabel.setBounds(titleRectangle.x, titleRectangle.y, titleRectangle.width, titleRectangle.height);
		titleLabel.setAlignment(Align.center, Align.center);

		Button backButton = new Button(skin, "backButton");
		backButton.setBounds(backButtonRectangle.x, backButtonRectangle.y, backButtonRectangle.width, backButtonRectangle.height);
		backButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				backButtonAction();
			}
		});

		// -- SUBCATEGORIES --
		Table subcategoriesTable = new Table();
		subcategoriesTable.top();
		// The rows come from the saved data, not the level data, because the saved data carries
		// the cleared flags. Only the first saved category with this name is used, which the break
		// enforces.
		for (int i = 0; i < game.savedData.getSaveData().getCategories().size(); i++) {
			if (game.savedData.getSaveData().getCategories().get(i).getCategoryName().equals(categoryName)) {
				for (SubcategoryGO subcategory : game.savedData.getSaveData().getCategories().get(i).getSubcategories()) {
					Button subcategoryButton = buildSubcategoryButton(subcategory);
					// Each row is as wide as the pane and 15% of the screen height, with a gap
					// below it.
					subcategoriesTable.add(subcategoryButton).size(scrollPaneRectangle.width, screenHeight * 0.15f)
							.padBottom(screenWidth * 0.03f);
					subcategoriesTable.row();
				}
				break;
			}
		}

		ScrollPane scrollPane = new ScrollPane(subcategoriesTable, skin, "scrollPane");
		scrollPane.setBounds(scrollPaneRectangle.x, scrollPaneRectangle.y, scrollPaneRectangle.width, scrollPaneRectangle.height);

		// adding elements
		stage.addActor(titleLabel);
		stage.addActor(scrollPane);
		stage.addActor(backButton);

		// Returning false leaves the key event unhandled for other listeners. The screen still
		// switches as soon as backButtonAction runs.
		stage.addListener(new InputListener() {
			@Override
			public boolean keyDown(InputEvent event, int keycode) {
				if (keycode == Keys.BACK || keycode == Keys.BACKSPACE) {
					backButtonAction();
				}
				return false;
			}
		});
	}

	/**
	 * A subcategory whose levels are all cleared takes the complete style, as a category button does.
	 */
	private Button buildSubcategoryButton(final SubcategoryGO subcategory) {
		// Counts the cleared levels, which gives both the style choice and the label. For example,
		// one cleared level out of three shows "1/3".
		int clearedLevels = 0;
		for (int i = 0; i < subcategory.getLevels().size(); i++) {
			if (subcategory.getLevels().get(i).isLevelCleared()) {
				clearedLevels++;
			}
		}
		// A subcategory with no levels counts as complete, because 0 equals 0.
		boolean complete = clearedLevels == subcategory.getLevels().size();

		Button subcategoryButton = new Button(skin, complete ? "categoryCompleteButton" : "categoryButton");
		String labelStyle = complete ? "whiteLabel" : "default";
		Label nameLabel = new Label(subcategory.getSubcategoryName(), skin, labelStyle);
		Label progressLabel = new Label(clearedLevels + "/" + subcategory.getLevels().size(), skin, labelStyle);
		// expandX pushes the name to the left and leaves the progress count at the right edge.
		subcategoryButton.add(nameLabel).expandX().left().padLeft(screenWidth * 0.05f);
		subcategoryButton.add(progressLabel).right().padRight(screenWidth * 0.05f);

		subcategoryButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.soundManager.play(Assets.SOUND_BUTTON);
				// The names are passed by value, and the game screen decides which level to open
				// from them.
				game.setScreen(new GameScreen(game, categoryName, subcategory.getSubcategoryName()));
			}
		});
		return subcategoryButton;
	}

	private void backButtonAction() {
		game.soundManager.play(Assets.SOUND_BUTTON);
		game.setScreen(new TitleScreen(game));
	}

	@Override
	public void show() {
		super.show();
		// The tracker is optional, so screen views are only sent when one is present.
		if (game.trackerInterface != null) {
			game.trackerInterface.sendScreenView("Category Screen");
		}
	}
}
