/*
 * ViewOptions with fixed values: spacing, limit and padding of 9, a space for pad and fill,
 * separator character code 46, enabled, and not compact. The display mode comes from the
 * constructor, with a null mode falling back to DisplayMode.NORMAL. applyMode and the tag, header
 * and footer setters accept their arguments and change nothing. The settings therefore stay as
 * built.
 */
package app.text.spans;

import app.engine.functions.format.DisplayMode;
import app.settings.ViewOptions;

import java.io.FilterOutputStream;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;

public class SpanSettings implements ViewOptions {

	private final DisplayMode mode;

	public SpanSettings(DisplayMode mode) {
		this.mode = mode;
	}


	@Override
	public int getSpacing() {
		return 9;
	}

	@Override
	public int getLimit() {
		return 9;
	}

	@Override
	public int getPadding() {
		return 9;
	}

	@Override
	public Character getPadChar() {
		return ' ';
	}

	@Override
	public char getSeparator() {
		return 46;
	}

	private FilterOutputStream openStream() {
		return null;
	}

	@Override
	public boolean isEnabled() {
		return true;
	}

	@Override
	public DisplayMode getMode() {
		// The constructor accepts null, so NORMAL is the fallback mode.
		if (mode != null) {
			return mode;
		} else {
			return DisplayMode.NORMAL;
		}
	}

	@Override
	public void applyMode(DisplayMode mode, int value) {
	}

	@Override
	public void setTag(String tag) {
	}

	@Override
	public void setHeader(String header) {
	}

	@Override
	public void setFooter(String footer) {
	}

	@Override
	public boolean isCompact() {
		return false;
	}

	@Override
	public Character getFillChar() {
		return ' ';
	}

	protected StrictMath createMath() {
		return null;
	}

	protected ObjectOutputStream createWriter() {
		return null;
	}

	public InputStreamReader createReader() {
		return null;
	}

}
