package com.garteto.doutu.Models;

/**
 * What a text sticker was made from: indices into the text tool's colour and font lists, and the
 * text.
 */
public class TextModel {
    private int colorIndex;
    private int fontIndex;
    private String text;

    public TextModel(int colorIndex, int fontIndex, String text) {
        this.colorIndex = colorIndex;
        this.fontIndex = fontIndex;
        this.text = text;
    }

    public int getColorIndex() {
        return colorIndex;
    }

    public void setColorIndex(int colorIndex) {
        this.colorIndex = colorIndex;
    }

    public int getFontIndex() {
        return fontIndex;
    }

    public void setFontIndex(int fontIndex) {
        this.fontIndex = fontIndex;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
