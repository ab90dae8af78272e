/*
 * Builds scene2d Skin objects for three screens from a texture atlas and preloaded fonts. Each
 * static method creates a new Skin and registers the atlas regions first, so that later
 * getDrawable lookups can find region names. It then registers font64 as "default-font", followed
 * by named button, label, window and scroll pane styles. Screen code fetches these styles by name
 * and type. No state is kept between calls, and each call returns its own Skin, which holds
 * references to the same atlas regions and font objects the caller passed in.
 */
package com.symenia.games.wordfinddeluxe.skin;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;

/**
 * Contains only static builders and no fields, so the three methods can be called in any order and
 * any number of times.
 */
public class SkinCreator {

    /**
     * font64 backs the default label, the white label and the window title; font64Bold backs only
     * "defaultBold". Throws from getDrawable if the atlas lacks any of the region names used
     * below.
     */
    public static Skin generateTitleScreenSkin(TextureAtlas atlas, BitmapFont font64, BitmapFont font64Bold){

        Skin skin = new Skin();
        // This must run before any getDrawable call, because getDrawable resolves names only
        // against regions already registered in this skin; moving it lower makes the first lookup
        // fail.
        skin.addRegions(atlas);

        // Registered as a BitmapFont resource so skin.getFont("default-font") returns font64; the
        // styles below still assign their fonts directly instead of looking this entry up.
        skin.add("default-font", font64, BitmapFont.class);

        ButtonStyle categoryButtonStyle = new ButtonStyle();
        // The up drawable is shown at rest and down while pressed; both category styles share the
        // pressed region, so only the resting image tells a completed category apart from an open
        // one.
        categoryButtonStyle.down = skin.getDrawable("categoryButtonPressed");
        categoryButtonStyle.up = skin.getDrawable("categoryButton");
        skin.add("categoryButton", categoryButtonStyle, ButtonStyle.class);

        ButtonStyle categoryCompleteButtonStyle = new ButtonStyle();
        categoryCompleteButtonStyle.down = skin.getDrawable("categoryButtonPressed");
        categoryCompleteButtonStyle.up = skin.getDrawable("categoryButtonComplete");
        skin.add("categoryCompleteButton", categoryCompleteButtonStyle, ButtonStyle.class);



        ButtonStyle soundOnButtonStyle = new ButtonStyle();
        soundOnButtonStyle.down = skin.getDrawable("soundOnButtonPressed");
        soundOnButtonStyle.up = skin.getDrawable("soundOnButton");
        skin.add("soundOnButton",soundOnButtonStyle, ButtonStyle.class);

        ButtonStyle soundOffButtonStyle = new ButtonStyle();
        soundOffButtonStyle.down = skin.getDrawable("soundOffButtonPressed");
        soundOffButtonStyle.up = skin.getDrawable("soundOffButton");
        skin.add("soundOffButton",soundOffButtonStyle, ButtonStyle.class);

        ButtonStyle englishFlagButtonStyle = new ButtonStyle();
        // Both states use the same region, so pressing a flag button produces no visible change.
        englishFlagButtonStyle.down = skin.getDrawable("englishFlag");
        englishFlagButtonStyle.up = skin.getDrawable("englishFlag");
        skin.add("englishFlagButton",englishFlagButtonStyle, ButtonStyle.class);

        ButtonStyle spanishFlagButtonStyle = new ButtonStyle();
        spanishFlagButtonStyle.down = skin.getDrawable("spanishFlag");
        spanishFlagButtonStyle.up = skin.getDrawable("spanishFlag");
        skin.add("spanishFlagButton",spanishFlagButtonStyle, ButtonStyle.class);



        ButtonStyle yesButtonStyle = new ButtonStyle();
        yesButtonStyle.down = skin.getDrawable("yesButtonPressed");
        yesButtonStyle.up = skin.getDrawable("yesButton");
        skin.add("yesButton",yesButtonStyle, ButtonStyle.class);

        ButtonStyle noButtonStyle = new ButtonStyle();
        noButtonStyle.down = skin.getDrawable("noButtonPressed");
        noButtonStyle.up = skin.getDrawable("noButton");
        skin.add("noButton",noButtonStyle, ButtonStyle.class);


        LabelStyle defaultLabelStyle = new LabelStyle();
        defaultLabelStyle.font = font64;
        // This grey, given as RGBA components in 0..1, is repeated separately for "defaultBold";
        // if only one copy changes, regular and bold labels stop matching.
        defaultLabelStyle.fontColor = new Color(0.648f,0.66f,0.68f,1);
        skin.add("default", defaultLabelStyle, LabelStyle.class);

        LabelStyle defaultBoldLabelStyle = new LabelStyle();
        defaultBoldLabelStyle.font = font64Bold;
        defaultBoldLabelStyle.fontColor = new Color(0.648f,0.66f,0.68f,1);
        skin.add("defaultBold", defaultBoldLabelStyle, LabelStyle.class);

        LabelStyle whiteLabelStyle = new LabelStyle();
        whiteLabelStyle.font = font64;
        whiteLabelStyle.fontColor = Color.WHITE;
        skin.add("whiteLabel", whiteLabelStyle, LabelStyle.class);


        // A Window created with the "exitWindow" style draws popupBackground behind its content
        // and its title in white font64.
        WindowStyle exitWindowStyle = new WindowStyle();
        exitWindowStyle.background = skin.getDrawable("popupBackground");
        exitWindowStyle.titleFont = font64;
        exitWindowStyle.titleFontColor = Color.WHITE;
        skin.add("exitWindow", exitWindowStyle, WindowStyle.class);



        ScrollPane.ScrollPaneStyle scrollPaneStyle = new ScrollPane.ScrollPaneStyle();
        // Both knobs share one region, and no track drawables are set, so only the knob itself is
        // drawn while scrolling.
        scrollPaneStyle.vScrollKnob = skin.getDrawable("scrollBar");
        scrollPaneStyle.hScrollKnob = skin.getDrawable("scrollBar");
        skin.add("scrollPane",scrollPaneStyle, ScrollPane.ScrollPaneStyle.class);

        return skin;        
    }


    /**
     * Unlike the title screen skin, this one takes its label colour from the caller: titleColor
     * tints "titleLabel", "default" and "defaultBold", while "whiteLabel" stays fixed white.
     */
    public static Skin generateCategoryScreenSkin(TextureAtlas atlas, BitmapFont font64, BitmapFont font64Bold,Color titleColor){

        Skin skin = new Skin();
        skin.addRegions(atlas);
        skin.add("default-font", font64, BitmapFont.class);



        LabelStyle titleLabelStyle = new LabelStyle();
        // The category button image is reused as a label background, so the title looks like a
        // button but does not react to touch; its text is drawn over it in font64Bold.
        titleLabelStyle.background = skin.getDrawable("categoryButton");
        titleLabelStyle.font = font64Bold;
        titleLabelStyle.fontColor = titleColor;
        skin.add("titleLabel", titleLabelStyle, LabelStyle.class);

        LabelStyle defaultLabelStyle = new LabelStyle();
        defaultLabelStyle.font = font64;
        defaultLabelStyle.fontColor = titleColor;
        skin.add("default", defaultLabelStyle, LabelStyle.class);

        LabelStyle defaultBoldLabelStyle = new LabelStyle();
        defaultBoldLabelStyle.font = font64Bold;
        // The same titleColor object is assigned to three styles, so changing it in place after
        // this call, for example with set, recolours all three at once.
        defaultBoldLabelStyle.fontColor = titleColor;
        skin.add("defaultBold", defaultBoldLabelStyle, LabelStyle.class);

        LabelStyle whiteLabelStyle = new LabelStyle();
        whiteLabelStyle.font = font64;
        whiteLabelStyle.fontColor = Color.WHITE;
        skin.add("whiteLabel", whiteLabelStyle, LabelStyle.class);



        ButtonStyle backButtonStyle = new ButtonStyle();
        // The up and down drawables are independent fields, so their assignment order here does
        // not matter.
        backButtonStyle.up = skin.getDrawable("backButton");
        backButtonStyle.down = skin.getDrawable("backButtonPressed");
        skin.add("backButton",backButtonStyle, ButtonStyle.class);

        ButtonStyle categoryButtonStyle = new ButtonStyle();
        categoryButtonStyle.up = skin.getDrawable("categoryButton");
        categoryButtonStyle.down = skin.getDrawable("categoryButtonPressed");
        skin.add("categoryButton",categoryButtonStyle, ButtonStyle.class);

        ButtonStyle categoryCompleteButtonStyle = new ButtonStyle();
        categoryCompleteButtonStyle.up = skin.getDrawable("categoryButtonComplete");
        categoryCompleteButtonStyle.down = skin.getDrawable("categoryButtonPressed");
        skin.add("categoryCompleteButton",categoryCompleteButtonStyle, ButtonStyle.class);



        ScrollPane.ScrollPaneStyle scrollPaneStyle = new ScrollPane.ScrollPaneStyle();
        scrollPaneStyle.vScrollKnob = skin.getDrawable("scrollBar");
        scrollPaneStyle.hScrollKnob = skin.getDrawable("scrollBar");
        skin.add("scrollPane",scrollPaneStyle, ScrollPane.ScrollPaneStyle.class);

        return skin;
    }

    /**
     * font185 backs the word label and all letter and inner label styles, and font64 backs the
     * remaining labels and window titles. One wordColor object is shared by "default",
     * "defaultBold" and "wordLabel", so changing it in place affects all three.
     */
    public static Skin generateGameScreenSkin(TextureAtlas atlas, BitmapFont font64, BitmapFont font64Bold,BitmapFont font185, Color wordColor){

        Skin skin = new Skin();
        skin.addRegions(atlas);
        skin.add("default-font", font64, BitmapFont.class);

        ButtonStyle backButtonStyle = new ButtonStyle();
        backButtonStyle.up = skin.getDrawable("backButton");
        backButtonStyle.down = skin.getDrawable("backButtonPressed");
        skin.add("backButton",backButtonStyle, ButtonStyle.class);

        ButtonStyle clueButtonStyle = new ButtonStyle();
        clueButtonStyle.up = skin.getDrawable("clueButton");
        clueButtonStyle.down = skin.getDrawable("clueButtonPressed");
        skin.add("clueButton",clueButtonStyle, ButtonStyle.class);

        ButtonStyle wordsFoundButtonStyle = new ButtonStyle();
        wordsFoundButtonStyle.up = skin.getDrawable("wordsFoundButton");
        wordsFoundButtonStyle.down = skin.getDrawable("wordsFoundButtonPressed");
        skin.add("wordsFoundButton",wordsFoundButtonStyle, ButtonStyle.class);

        ButtonStyle nextLevelButtonStyle = new ButtonStyle();
        nextLevelButtonStyle.up = skin.getDrawable("forwardButton");
        nextLevelButtonStyle.down = skin.getDrawable("forwardButtonPressed");
        skin.add("nextLevelButton",nextLevelButtonStyle, ButtonStyle.class);

        ButtonStyle storeButtonStyle = new ButtonStyle();
        // The store button reuses the category button regions, so it looks the same as a category
        // entry on the category screen.
        storeButtonStyle.down = skin.getDrawable("categoryButtonPressed");
        storeButtonStyle.up = skin.getDrawable("categoryButton");
        skin.add("storeButton", storeButtonStyle, ButtonStyle.class);



        ButtonStyle closeButtonStyle = new ButtonStyle();
        // "closeButton" and the later "noButton" point at the same two regions and look identical,
        // but they are separate style objects, so either can be changed without affecting the
        // other.
        closeButtonStyle.down = skin.getDrawable("noButtonPressed");
        closeButtonStyle.up = skin.getDrawable("noButton");
        skin.add("closeButton",closeButtonStyle, ButtonStyle.class);



        LabelStyle defaultLabelStyle = new LabelStyle();
        defaultLabelStyle.fontColor = wordColor;
        defaultLabelStyle.font = font64;
        skin.add("default", defaultLabelStyle, LabelStyle.class);

        LabelStyle defaultBoldLabelStyle = new LabelStyle();
        defaultBoldLabelStyle.fontColor = wordColor;
        defaultBoldLabelStyle.font = font64Bold;
        skin.add("defaultBold", defaultBoldLabelStyle, LabelStyle.class);

        LabelStyle defaultWhiteLabelStyle = new LabelStyle();
        defaultWhiteLabelStyle.fontColor = Color.WHITE;
        defaultWhiteLabelStyle.font = font64;
        skin.add("defaultWhite", defaultWhiteLabelStyle, LabelStyle.class);

        LabelStyle wordLabelStyle = new LabelStyle();
        wordLabelStyle.fontColor = wordColor;
        wordLabelStyle.font = font185;
        skin.add("wordLabel", wordLabelStyle, LabelStyle.class);

        // The letter states differ only in colour and background: idle is black text with no
        // background, active is white text over blankBackground, and disabled is white text with
        // no background, so disabled letters show whatever is drawn behind them.
        LabelStyle letterIdleLabelStyle = new LabelStyle();
        letterIdleLabelStyle.fontColor = Color.BLACK;
        letterIdleLabelStyle.font = font185;
        skin.add("letterIdleLabel", letterIdleLabelStyle, LabelStyle.class);

        LabelStyle letterActiveLabelStyle = new LabelStyle();
        letterActiveLabelStyle.fontColor = Color.WHITE;
        letterActiveLabelStyle.font = font185;
        letterActiveLabelStyle.background = skin.getDrawable("blankBackground");
        skin.add("letterActiveLabel", letterActiveLabelStyle, LabelStyle.class);

        LabelStyle letterDisabledLabelStyle = new LabelStyle();
        letterDisabledLabelStyle.fontColor = Color.WHITE;
        letterDisabledLabelStyle.font = font185;
        skin.add("letterDisabledLabel", letterDisabledLabelStyle, LabelStyle.class);

        LabelStyle innerLabelIdleStyle = new LabelStyle();
        innerLabelIdleStyle.fontColor = Color.BLACK;
        innerLabelIdleStyle.font = font185;
        skin.add("innerLabelIdle", innerLabelIdleStyle, LabelStyle.class);

        // Unlike "letterActiveLabel", this active style sets no background, so only the text turns
        // from black to white.
        LabelStyle innerLabelActiveStyle = new LabelStyle();
        innerLabelActiveStyle.fontColor = Color.WHITE;
        innerLabelActiveStyle.font = font185;
        skin.add("innerLabelActive", innerLabelActiveStyle, LabelStyle.class);




        WindowStyle levelCompleteWindowStyle = new WindowStyle();
        // The completed category image is reused as the level-complete popup background.
        levelCompleteWindowStyle.background = skin.getDrawable("categoryButtonComplete");
        levelCompleteWindowStyle.titleFont = font64;
        levelCompleteWindowStyle.titleFontColor = Color.WHITE;
        skin.add("levelCompleteWindow", levelCompleteWindowStyle, WindowStyle.class);

        WindowStyle wordsFoundWindowStyle = new WindowStyle();
        wordsFoundWindowStyle.background = skin.getDrawable("wordsFoundPopupBackground");
        wordsFoundWindowStyle.titleFont = font64;
        wordsFoundWindowStyle.titleFontColor = Color.WHITE;
        skin.add("wordsFoundWindow", wordsFoundWindowStyle, WindowStyle.class);

        WindowStyle rateUsWindowStyle = new WindowStyle();
        // "rateUsWindow" and "storeWindow" share identical settings but are registered under
        // separate names, so either popup can be restyled on its own.
        rateUsWindowStyle.background = skin.getDrawable("popupBackground");
        rateUsWindowStyle.titleFont = font64;
        rateUsWindowStyle.titleFontColor = Color.WHITE;
        skin.add("rateUsWindow", rateUsWindowStyle, WindowStyle.class);

        WindowStyle storeWindowStyle = new WindowStyle();
        storeWindowStyle.background = skin.getDrawable("popupBackground");
        storeWindowStyle.titleFont = font64;
        storeWindowStyle.titleFontColor = Color.WHITE;
        skin.add("storeWindow", storeWindowStyle, WindowStyle.class);



        ButtonStyle yesButtonStyle = new ButtonStyle();
        yesButtonStyle.down = skin.getDrawable("yesButtonPressed");
        yesButtonStyle.up = skin.getDrawable("yesButton");
        skin.add("yesButton",yesButtonStyle, ButtonStyle.class);

        ButtonStyle noButtonStyle = new ButtonStyle();
        noButtonStyle.down = skin.getDrawable("noButtonPressed");
        noButtonStyle.up = skin.getDrawable("noButton");
        skin.add("noButton",noButtonStyle, ButtonStyle.class);

        // Every getDrawable call above throws if its region is missing from the atlas, so a skin
        // that is returned here has all of its named drawables resolved.
        return skin;
    }
    
}
