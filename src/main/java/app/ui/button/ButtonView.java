/*
 * Contract for a key view: it holds ButtonDescriptor actions, is switched between ButtonModes,
 * performs an action, and carries an id, a label and a text-size scale.
 */
package app.ui.button;

import app.core.keyboard.label.ButtonLabel;

import java.util.ArrayList;

/**
 * A calculator key with one action per {@link ButtonMode}.
 */
public interface ButtonView {
    void selectMode(ButtonMode mode);

    void addButtons(ButtonDescriptor... buttons);

    boolean performAction();

    void clearButtons();

    int getId();

    void setCommands(ArrayList<ButtonDescriptor> list);

    void setLabel(ButtonLabel label);

    void setTextSizeScale(float scale);

    boolean isAvailable();
}
