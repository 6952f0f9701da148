/*
 * Drives one calculator key view that has a separate command per ButtonMode: addButtons or
 * setCommands fill the descriptor list, selectMode picks the active descriptor, and performAction
 * runs its callback with the view. setLabel writes a ButtonLabel's main, first and second texts
 * into the key's own children when the key is a ViewGroup, or else into the matching child of the
 * view placed just before its parent. applyContent turns each value into text or an image.
 */
package app.ui.button;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import app.core.keyboard.label.ButtonLabel;
import app.core.text.HtmlUtil;

import com.soltavik.common.debug.DebugLog;
import com.soltavik.tool.calc.fx580.v2.view.calcbutton.IconView;
import com.soltavik.tool.calc.fx580.v2.view.calcbutton.LabelView;

import java.util.ArrayList;

public class MultiButtonViewImpl implements ButtonView {

    private static final String TAG = "MultiButtonViewImpl";
    /**
     * Not final: setCommands replaces it with the caller's list, so later addButtons and
     * clearButtons act on that same list.
     */
    private ArrayList<ButtonDescriptor> buttons = new ArrayList<>();
    /**
     * The descriptor performAction runs; null means a press does nothing and returns false.
     */
    private ButtonDescriptor selected;
    private final View view;

    public MultiButtonViewImpl(View button) {
        this.view = button;
    }

    /**
     * view is the child to fill, while this.view is the key itself and only supplies Resources. A
     * LabelView given any other type, such as a Bitmap, gets null text; an IconView given text
     * gets no drawable.
     */
    private void applyContent(View view, Object data) {
        if (view instanceof LabelView) {
            CharSequence text = null;
            if (data instanceof CharSequence) {
                text = (CharSequence) data;
            } else if (data instanceof Integer) {
                String string = this.view.getResources().getString((Integer) data);
                text = string;
                // resource strings with markup are rendered as HTML
                if (string.contains("</") || string.contains("/>")) {
                    text = HtmlUtil.fromHtml(text);
                }
            }
            ((LabelView) view).setText(text);
        } else if (view instanceof IconView) {
            if (data instanceof Bitmap) {
                ((IconView) view).setImageBitmap((Bitmap) data);
            } else if (data instanceof Integer) {
                ((IconView) view).setImageResource((Integer) data);
            } else {
                ((IconView) view).setImageDrawable(null);
            }
        }
    }

    /**
     * With one child, that child takes the main label. With more, child 0 holds the first and
     * second labels and child 1 the main label; further children are ignored.
     */
    private void applyLabel(ButtonLabel label) {
        ViewGroup buttonView = (ViewGroup) view;
        View mainView;
        if (buttonView.getChildCount() == 1) {
            mainView = buttonView.getChildAt(0);
        } else {
            View firstView = buttonView.getChildAt(0);
            mainView = buttonView.getChildAt(1);

            // A single LabelView shows one small label; when both are set the second call
            // overwrites the first, so the second label wins.
            if (firstView instanceof LabelView) {
                if (label.getFirstLabel() != null) {
                    applyContent(firstView, label.getFirstLabel());
                }
                if (label.getSecondLabel() != null) {
                    applyContent(firstView, label.getSecondLabel());
                }
            } else if (firstView instanceof ViewGroup) {
                ViewGroup groupView = (ViewGroup) firstView;
                if (groupView.getChildCount() > 0) {
                    View textButtonView = groupView.getChildAt(0);
                    applyContent(textButtonView, label.getFirstLabel() != null ? label.getFirstLabel() : "");

                    if (groupView.getChildCount() > 1) {
                        View textButtonSmallView = groupView.getChildAt(1);
                        if (label.getSecondLabel() != null) {
                            textButtonSmallView.setVisibility(View.VISIBLE);
                            applyContent(textButtonSmallView, label.getSecondLabel());
                        } else {
                            textButtonSmallView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
        applyContent(mainView, label.getMainLabel());
    }

    /**
     * A key that is not a ViewGroup has its small labels in the view just before its parent in the
     * row, at the key's own child index. E.g. a key at index 2 of a parent at row index 4 writes
     * to child 2 of row child 3.
     */
    private void applyLabelToPrevious(ButtonLabel label) {
        ViewGroup shiftButtonView = (ViewGroup) view.getParent();
        // Two or fewer children means no upper label row, so nothing is set, not even the main
        // label.
        if (shiftButtonView.getChildCount() <= 2) {
            return;
        }
        ViewGroup row = (ViewGroup) shiftButtonView.getParent();
        View topView = row.getChildAt(row.indexOfChild(shiftButtonView) - 1);
        int idx = shiftButtonView.indexOfChild(view);
        if (topView instanceof ViewGroup) {
            View topChild = ((ViewGroup) topView).getChildAt(idx);
            if (topChild instanceof LabelView) {
                // The first label takes precedence over the second here; with neither set the view
                // is hidden only if isHideEmpty, otherwise it keeps its old content.
                if (label.getFirstLabel() != null) {
                    topChild.setVisibility(View.VISIBLE);
                    applyContent(topChild, label.getFirstLabel());
                } else if (label.getSecondLabel() != null) {
                    topChild.setVisibility(View.VISIBLE);
                    applyContent(topChild, label.getSecondLabel());
                } else if (label.isHideEmpty()) {
                    topChild.setVisibility(View.INVISIBLE);
                }
            } else if (topChild instanceof ViewGroup) {
                ViewGroup groupView = (ViewGroup) topChild;
                if (groupView.getChildCount() > 0) {
                    View textButtonView = groupView.getChildAt(0);
                    if (label.getFirstLabel() != null) {
                        textButtonView.setVisibility(View.VISIBLE);
                        applyContent(textButtonView, label.getFirstLabel());
                    } else if (label.isHideEmpty()) {
                        textButtonView.setVisibility(View.INVISIBLE);
                    }

                    if (groupView.getChildCount() > 1) {
                        View textButtonSmallView = groupView.getChildAt(1);
                        if (label.getSecondLabel() != null) {
                            textButtonSmallView.setVisibility(View.VISIBLE);
                            applyContent(textButtonSmallView, label.getSecondLabel());
                        } else if (label.isHideEmpty()) {
                            textButtonSmallView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
        applyContent(view, label.getMainLabel());

    }

    @Override
    public void selectMode(ButtonMode mode) {
        // An exact mode match wins; a SHIFT request with no SHIFT descriptor falls back to the
        // first COMPLEX one. If neither is found, selected keeps its previous value.
        for (ButtonDescriptor button : buttons) {
            if (button.getMode().equals(mode)) {
                selected = button;
                return;
            }
        }
        if (mode == ButtonMode.SHIFT) {
            for (ButtonDescriptor button : buttons) {
                if (button.getMode() == ButtonMode.COMPLEX) {
                    selected = button;
                    return;
                }
            }
        }
    }

    @Override
    public void addButtons(ButtonDescriptor... buttons) {
        for (ButtonDescriptor buttonDescriptor : buttons) {
            this.buttons.add(buttonDescriptor);
            // Each NORMAL descriptor replaces selected, so the last NORMAL one in the call becomes
            // the default; a call without NORMAL leaves selected unchanged.
            if (buttonDescriptor.getMode() == ButtonMode.NORMAL) {
                selected = buttonDescriptor;
            }
        }
    }

    @Override
    public boolean performAction() {
        if (selected != null) {
            // The callback gets null and the key view; the result is unboxed, so a null return
            // throws NullPointerException.
            return (boolean) selected.getAction().invoke(null, view);
        }
        return false;
    }

    @Override
    public void clearButtons() {
        // Clearing in place also empties a list passed earlier to setCommands, since that list is
        // shared, not copied.
        buttons.clear();
        selected = null;
    }

    @Override
    public int getId() {
        return view.getId();
    }

    @Override
    public void setCommands(ArrayList<ButtonDescriptor> list) {
        // Unlike addButtons, the first NORMAL descriptor is chosen, and selected stays as it was
        // when the list has none.
        this.buttons = list;
        for (ButtonDescriptor buttonDescriptor : buttons) {
            if (buttonDescriptor.getMode().equals(ButtonMode.NORMAL)) {
                selected = buttonDescriptor;
                break;
            }
        }
    }

    @Override
    public void setLabel(ButtonLabel label) {
        if (label == null) {
            return;
        }
        // Any exception from the casts or view lookups is swallowed and may leave labels partly
        // updated; it is logged only when DebugLog.ENABLED.
        try {
            if (view instanceof ViewGroup) {
                applyLabel(label);
            } else {
                applyLabelToPrevious(label);
            }
        } catch (Exception e) {
            if (DebugLog.ENABLED) {
                DebugLog.log(TAG, "setButtonLabel: " + toString(), e);
            }
        }
    }

    @Override
    public void setTextSizeScale(float scale) {
    }

    /**
     * A key can be pressed when its view is enabled and shown.
     */
    @Override
    public boolean isAvailable() {
        return view.isEnabled() && view.getVisibility() == View.VISIBLE;
    }

}
