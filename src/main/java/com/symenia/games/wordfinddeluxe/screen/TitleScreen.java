/*
 * Builds the title screen: a sound toggle, two language flags, a scrolling list of categories and
 * a hidden exit popup. The constructor loads the shared atlas and fonts and creates the skin, then
 * builds the stage. The loop registers one label style per category, in that category's colour,
 * and each category button uses it. A language change or a category choice replaces this screen
 * with a new one. The sound toggle and the exit popup instead change this screen in place.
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
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.symenia.games.wordfinddeluxe.WordFindDeluxeGame;
import com.symenia.games.wordfinddeluxe.asset.Assets;
import com.symenia.games.wordfinddeluxe.go.leveldata.CategoryGO;
import com.symenia.games.wordfinddeluxe.skin.SkinCreator;
import com.symenia.games.wordfinddeluxe.ui.CategoryButton;

/**
 * Lists the categories of the current language with their progress, and holds the sound and
 * language buttons. The back key asks before leaving the game.
 */
public class TitleScreen extends Screen {

	/**
	 * Strip reserved at the top for the banner, as on the game screen.
	 */
	private float BANNER_HEIGHT = screenWidth * 0.16f;

	/**
	 * The atlas and regular font are kept in fields because buildStage and buildExitPopup use them
	 * after the constructor.
	 */
	private TextureAtlas atlas;
	private BitmapFont font64;
	private BitmapFont font64Bold;
	private Skin skin;
	/**
	 * Kept so the toggle can restyle the same button without rebuilding the stage.
	 */
	private Button soundButton;
	/**
	 * The dimming layer and the exit window are created once per buildStage, then added to and
	 * removed from the stage as the popup opens and closes.
	 */
	private Image popupLayerImage;
	private Window exitWindow;

	public TitleScreen(final WordFindDeluxeGame game) {
		super(game);

		// Sets the white background that the base render clears to.
		Gdx.graphics.getGL20().glClearColor(1f, 1f, 1f, 1);

		this.atlas = game.assetManager.get(Assets.TEXTURES, TextureAtlas.class);
		this.font64 = game.assetManager.get(Assets.FONT_64, BitmapFont.class);
		this.font64Bold = game.assetManager.get(Assets.FONT_64_BOLD, BitmapFont.class);
		skin = SkinCreator.generateTitleScreenSkin(atlas, font64, font64Bold);

		// The skin must exist before buildStage, since every style there is looked up by name.
		buildStage();
	}

	@Override
	public void buildStage() {
		// Clears the stage so a second build replaces the actors instead of duplicating them.
		stage.clear();

		// rectangles
		Rectangle soundButtonRectangle = new Rectangle(screenWidth * 0.05f, screenHeight - BANNER_HEIGHT - screenWidth * 0.16f,
				screenWidth * 0.143f, screenWidth * 0.143f);
		// The two flags share the sound button's row at the right edge, and each is the same size
		// as the sound button.
		Rectangle englishFlagRectangle = new Rectangle(screenWidth * 0.64f, soundButtonRectangle.y, screenWidth * 0.143f,
				screenWidth * 0.143f);
		Rectangle spanishFlagRectangle = new Rectangle(screenWidth * 0.807f, soundButtonRectangle.y, screenWidth * 0.143f,
				screenWidth * 0.143f);
		// The pane starts 0.05 × width above the bottom and stops 0.05 × width below the button
		// row. For a 1000 × 1600 display, the buttons sit at y = 1600 − 160 − 160 = 1280, and the
		// pane runs from y = 50 with a height of 1280 − 100 = 1180.
		Rectangle scrollPaneRectangle = new Rectangle(screenWidth * 0.035f, screenWidth * 0.05f, screenWidth * 0.93f,
				soundButtonRectangle.y - screenWidth * 0.1f);

		// -- BUTTONS --
		soundButton = new Button(skin, game.isSoundEnabled() ? "soundOnButton" : "soundOffButton");
		// The initial style follows the stored setting, so a rebuilt screen shows the current
		// state.
		soundButton.setBounds(soundButtonRectangle.x, soundButtonRectangle.y, soundButtonRectangle.width, soundButtonRectangle.height);
		soundButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				soundButtonAction();
			}
		});

		Button englishFlagButton = new Button(skin, "englishFlagButton");
		englishFlagButton.setBounds(englishFlagRectangle.x, englishFlagRectangle.y, englishFlagRectangle.width, englishFlagRectangle.height);
		englishFlagButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Language codes are passed as plain strings to the game, which applies them.
				languageButtonAction("en");
			}
		});

		Button spanishFlagButton = new Button(skin, "spanishFlagButton");
		spanishFlagButton.setBounds(spanishFlagRectangle.x, spanishFlagRectangle.y, spanishFlagRectangle.width, spanishFlagRectangle.height);
		spanishFlagButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				languageButtonAction("es");
			}
		});

		// -- CATEGORIES --
		// CategoryButton looks up the label style "category-<name>", drawn in the category's colour.
		Table categoriesTable = new Table();
		// top() keeps a short list at the top of the pane instead of centring it.
		categoriesTable.top();
		for (int i = 0; i < game.levelData.getLevelDataGO().getCategories().size(); i++) {
			CategoryGO category = game.levelData.getLevelDataGO().getCategories().get(i);
			// The style must be added to the skin before the CategoryButton is created, because
			// the button looks the style up by name. skin.add under the same name replaces any
			// earlier style, so rebuilding causes no clash.
			Label.LabelStyle categoryLabelStyle = new Label.LabelStyle();
			categoryLabelStyle.font = font64;
			categoryLabelStyle.fontColor = new Color(category.getCategoryColor().getR(), category.getCategoryColor().getG(),
					category.getCategoryColor().getB(), 1f);
			skin.add("category-" + category.getCategoryName(), categoryLabelStyle, Label.LabelStyle.class);

			CategoryButton categoryButton = new CategoryButton(skin, "categoryButton", this, game, category.getCategoryName(),
					category.getDifficulty());
			// Each cell takes the size the button reports for itself.
			categoriesTable.add(categoryButton).size(categoryButton.getWidth(), categoryButton.getHeight()).padBottom(screenWidth * 0.03f);
			categoriesTable.row();
		}

		ScrollPane scrollPane = new ScrollPane(categoriesTable, skin, "scrollPane");
		scrollPane.setBounds(scrollPaneRectangle.x, scrollPaneRectangle.y, scrollPaneRectangle.width, scrollPaneRectangle.height);

		// adding elements
		stage.addActor(soundButton);
		stage.addActor(englishFlagButton);
		stage.addActor(spanishFlagButton);
		stage.addActor(scrollPane);

		// The listener returns false, so the key stays unhandled for other listeners. The popup
		// toggles whenever the back key reaches it.
		stage.addListener(new InputListener() {
			@Override
			public boolean keyDown(InputEvent event, int keycode) {
				if (keycode == Keys.BACK || keycode == Keys.BACKSPACE) {
					backAction();
				}
				return false;
			}
		});

		// The popup is only built here. backAction adds it to the stage when the back key is
		// pressed.
		buildExitPopup();
	}

	private void buildExitPopup() {
		popupLayerImage = new Image(atlas.findRegion("backgroundLayer"));
		// The layer reaches 5% past every edge, from −0.05 to 1.05 of each dimension, so it covers
		// the whole screen even at the borders.
		popupLayerImage.setBounds(-screenWidth * 0.05f, -screenHeight * 0.05f, screenWidth * 1.1f, screenHeight * 1.1f);

		exitWindow = new Window("", skin, "exitWindow");
		exitWindow.setSize(screenWidth * 0.9f, screenWidth * 0.5f);
		// Centres the window. For a 1000-wide display, the window is 900 wide and starts at x =
		// 50.
		exitWindow.setPosition((screenWidth - exitWindow.getWidth()) * 0.5f, (screenHeight - exitWindow.getHeight()) * 0.5f);
		exitWindow.setMovable(false);
		// Modal, so taps outside the window do not reach the category list under it.
		exitWindow.setModal(true);

		Label exitLabel = new Label(game.textManager.getText("titlescreen.exitpopup.exit"), skin, "whiteLabel");
		exitLabel.setAlignment(Align.center, Align.center);

		Button yesButton = new Button(skin, "yesButton");
		Button noButton = new Button(skin, "noButton");
		yesButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.soundManager.play(Assets.SOUND_BUTTON);
				// Plays the click sound before exiting the application.
				Gdx.app.exit();
			}
		});
		noButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.soundManager.play(Assets.SOUND_BUTTON);
				closeExitPopupAction();
			}
		});

		// The message spans both button columns, and the two buttons sit side by side in the next
		// row.
		exitWindow.add(exitLabel).colspan(2).center();
		exitWindow.row();
		exitWindow.add(yesButton).size(screenWidth * 0.14f, screenWidth * 0.14f).center().uniform();
		exitWindow.add(noButton).size(screenWidth * 0.14f, screenWidth * 0.14f).center().uniform();
	}

	/**
	 * Public and not called within this class. It plays the click sound, then replaces the title
	 * screen with the chosen category.
	 */
	public void categoryButtonAction(String categoryName) {
		game.soundManager.play(Assets.SOUND_BUTTON);
		game.setScreen(new CategoryScreen(game, categoryName));
	}

	private void soundButtonAction() {
		game.soundManager.play(Assets.SOUND_BUTTON);
		game.setSoundEnabled(!game.isSoundEnabled());
		// The style is read after the toggle, so it shows the new setting.
		soundButton.setStyle(skin.get(game.isSoundEnabled() ? "soundOnButton" : "soundOffButton", Button.ButtonStyle.class));
	}

	/**
	 * Level data, texts and progress follow the language, so the screen is opened again with them.
	 */
	private void languageButtonAction(String language) {
		game.soundManager.play(Assets.SOUND_BUTTON);
		// The language is set before the new TitleScreen is built, so that screen loads its
		// content in the new language.
		game.setLanguage(language);
		game.setScreen(new TitleScreen(game));
	}

	private void backAction() {
		game.soundManager.play(Assets.SOUND_BUTTON);
		// The popup's presence on the stage is the only state. The back key opens the popup when
		// it is closed and closes it when it is open.
		if (!exitWindow.hasParent()) {
			stage.addActor(popupLayerImage);
			stage.addActor(exitWindow);
		} else {
			closeExitPopupAction();
		}
	}

	private void closeExitPopupAction() {
		// Removes both the window and the layer, so nothing is left dimming the screen.
		exitWindow.remove();
		popupLayerImage.remove();
	}

	@Override
	public void show() {
		super.show();
		// The tracker is optional, and screen views go out only when it is set.
		if (game.trackerInterface != null) {
			game.trackerInterface.sendScreenView("Title Screen");
		}
	}
}
