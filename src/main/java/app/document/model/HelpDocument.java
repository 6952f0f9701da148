/*
 * Immutable value naming what the document screen opens. Serializable lets it travel as a Bundle
 * or Intent extra. A null section means the whole document.
 */
package app.document.model;

import java.io.Serializable;

/**
 * A help document handed to the document screen: its asset, its title and a section of it (null for
 * the whole document).
 */
public class HelpDocument implements Serializable {
    private final String assetPath;
    private final String title;
    private final String section;

    public HelpDocument(String assetPath, String title, String section) {
        this.assetPath = assetPath;
        this.title = title;
        this.section = section;
    }

    public String getAssetPath() {
        return assetPath;
    }

    public String getTitle() {
        return title;
    }
}
